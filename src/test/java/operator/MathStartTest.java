/*
 * Runs MathStart.main end to end, with System.in fed from a string and System.out captured. It
 * then reads the Exercises.txt, Answers.txt and Grade.txt files written to the working directory.
 * Typed lines give the exercise count, the number range, then one answer per exercise.
 */
package operator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class MathStartTest {
	private final InputStream in = System.in;
	private final PrintStream out = System.out;

	/**
	 * Each test instance records the original streams when it is created, so restoring them here
	 * undoes the redirection even after a failed test.
	 */
	@After
	public void restore() {
		System.setIn(in);
		System.setOut(out);
	}

	private String run(String typed) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		MathStart.main(new String[0]);
		return printed.toString("UTF-8");
	}

	private static List<String> lines(String file) throws Exception {
		return Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
	}

	@Test
	public void generatesAsksAgainOnBadInputAndGrades() throws Exception {
		// Range 0 makes every number, and so every answer, 0.
		String printed = run("3\n0\n0\nx\n1\n0\n");
		List<String> exercises = lines("Exercises.txt");
		assertEquals(3, exercises.size());
		for (String exercise : exercises) {
			assertTrue(exercise, exercise.endsWith("="));
		}
		assertEquals(Arrays.asList("0.0", "0.0", "0.0"), lines("Answers.txt"));
		assertTrue(printed.contains("答案2\n输入不符合要求，请输入小数，分数或带分数\n答案2\n"));
		List<String> grade = lines("Grade.txt");
		assertEquals(Arrays.asList("Correct:2(1,3)", "Wrong:1(2)"), grade.subList(grade.size() - 2, grade.size()));
	}

	@Test
	public void logsRepeatedExercises() throws Exception {
		StringBuilder typed = new StringBuilder("50\n0\n");
		for (int i = 0; i < 50; i++) {
			typed.append("0\n");
		}
		run(typed.toString());
		List<String> exercises = lines("Exercises.txt");
		List<String> answers = lines("Answers.txt");
		List<String> grade = lines("Grade.txt");
		assertTrue(grade.size() > 2);
		for (String line : grade.subList(0, grade.size() - 2)) {
			// Each line above the two totals reads first Repeat current, with 0-based indexes into
			// the exercise and answer lines. A repeat must use the same characters and give the
			// same answer.
			String[] pair = line.split(" Repeat ");
			int first = Integer.parseInt(pair[0]), current = Integer.parseInt(pair[1]);
			assertTrue(line, first < current);
			char[] a = exercises.get(first).toCharArray(), b = exercises.get(current).toCharArray();
			Arrays.sort(a);
			Arrays.sort(b);
			assertArrayEquals(line, a, b);
			assertEquals(line, answers.get(first), answers.get(current));
		}
	}
}
