/*
 * Pins comparOpr's result for a stack-top operator and an incoming one, covering brackets, the
 * equals sign and precedence.
 */
package operator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OperatorTest {

	@Test
	public void priorities() {
		Operator operator = new Operator();
		// 0 drops a bracket, -1 pushes the incoming operator, 1 pops the stack top.
		assertEquals(0, operator.comparOpr('(', ')'));
		assertEquals(1, operator.comparOpr('+', ')'));
		assertEquals(-1, operator.comparOpr('(', '+'));
		assertEquals(-1, operator.comparOpr('=', '-'));
		assertEquals(-1, operator.comparOpr('+', '*'));
		assertEquals(1, operator.comparOpr('*', '+'));
		// Equal precedence pops, so operators of one level apply left to right.
		assertEquals(1, operator.comparOpr('-', '+'));
		assertEquals(1, operator.comparOpr('*', '/'));
	}
}
