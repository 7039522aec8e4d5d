/*
 * Checks how AnswerLogin grades typed answers against numbered lines of Answers.txt, which the
 * class setup writes first. A decimal must match to two places, and a fraction or mixed number
 * must be proper and reduced. Malformed text is an input error rather than a wrong answer.
 */
package operator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;

import org.junit.BeforeClass;
import org.junit.Test;

public class AnswerLoginTest {

	@BeforeClass
	public static void writeAnswers() throws Exception {
		// Written as MathStart writes them: one float a line.
		PrintWriter writer = new PrintWriter("Answers.txt");
		writer.println(12f);
		writer.println(2f / 3f);
		writer.println(5f / 3f);
		writer.close();
	}

	/**
	 * Asserts that the text parses before its grading is checked, so a failure names the offending
	 * answer.
	 */
	private static AnswerLogin valid(String answer, int index) {
		AnswerLogin login = new AnswerLogin(answer, index);
		assertFalse(answer, login.isInputErr());
		return login;
	}

	@Test
	public void acceptsEveryFormOfTheRightAnswer() {
		assertTrue(valid("12", 1).isRight());
		assertTrue(valid("0.67", 2).isRight());
		assertTrue(valid("2/3", 2).isRight());
		assertTrue(valid("1'2/3", 3).isRight());
	}

	@Test
	public void marksWrongValuesAndUnreducedOrImproperFractionsWrong() {
		assertFalse(valid("13", 1).isRight());
		assertFalse(valid("0.66", 2).isRight());
		assertFalse(valid("4/6", 2).isRight());
		assertFalse(valid("5/3", 3).isRight());
		assertFalse(valid("1'4/6", 3).isRight());
	}

	@Test
	public void flagsOtherInput() {
		for (String answer : new String[] { "abc", "1.", "-1", "1/", "1'2" }) {
			assertTrue(answer, new AnswerLogin(answer, 1).isInputErr());
		}
	}
}
