/*
 * Generates 2000 exercises with Express(10) and evaluates each text again with a recursive descent
 * parser. In that parser, sum handles + and -, product handles * and /, and operand reads a digit
 * run or a bracketed sum. The parser's value, end position and rejection flag must agree with
 * isRight and getResult, with one to three operators and every number below 10.
 */
package operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ExpressTest {
	private String text;
	private int at;
	private boolean rejected;

	/** Evaluates the exercise text with the usual precedence, noting negative steps and zero divisors. */
	private double sum() {
		double value = product();
		while (text.charAt(at) == '+' || text.charAt(at) == '-') {
			char op = text.charAt(at++);
			double right = product();
			value = op == '+' ? value + right : value - right;
			// A running total below zero marks the exercise as one Express must report not right:
			// 3-5 gives -2.
			rejected |= value < 0;
		}
		return value;
	}

	private double product() {
		double value = operand();
		while (text.charAt(at) == '*' || text.charAt(at) == '/') {
			char op = text.charAt(at++);
			double right = operand();
			rejected |= op == '/' && right == 0;
			value = op == '*' ? value * right : value / right;
		}
		return value;
	}

	private double operand() {
		if (text.charAt(at) == '(') {
			at++;
			double value = sum();
			// Skips the closing bracket that ends the inner sum.
			at++;
			return value;
		}
		int start = at;
		while (Character.isDigit(text.charAt(at))) {
			at++;
		}
		return Integer.parseInt(text.substring(start, at));
	}

	@Test
	public void resultsAgreeWithTheTextAndBreakNoRule() {
		for (int n = 0; n < 2000; n++) {
			Express express = new Express(10);
			text = express.getExp();
			at = 0;
			rejected = false;
			double value = sum();
			// The parse must stop exactly on the last character, and that character must be the
			// equals sign.
			assertEquals(text, text.length() - 1, at);
			assertEquals(text, "=", text.substring(at));
			assertEquals(text, !rejected, express.isRight());
			if (express.isRight()) {
				// The float nearest the exact answer, which is what a typed fraction such as 3/7 gives.
				assertEquals(text, (float) value, express.getResult(), 0f);
			}
			Matcher operators = Pattern.compile("[-+*/]").matcher(text);
			int count = 0;
			while (operators.find()) {
				count++;
			}
			assertTrue(text, count >= 1 && count <= 3);
			Matcher numbers = Pattern.compile("[0-9]+").matcher(text);
			while (numbers.find()) {
				assertTrue(text, Integer.parseInt(numbers.group()) < 10);
			}
		}
	}
}
