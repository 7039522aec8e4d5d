/*
 * Grades one typed answer against the matching line of Answers.txt. The constructor sorts the text
 * into a whole or decimal number, a mixed number like 2'3/4, or a fraction like 3/4. Any
 * recognised form clears inputErr, is turned into a float, and goes to login, which sets isRight
 * only when the floats match exactly.
 */
package operator;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.util.Scanner;

public class AnswerLogin {
	private boolean isRight = false;
	private boolean inputErr = true;

	public AnswerLogin(String answer, int index) {
		// 整数,小数
		if (answer.equals("0") || answer.matches("[0-9]{1,}[.]{0,1}[0-9]{1,}")||answer.matches("[0-9]")) {
			float userAnswer = Float.parseFloat(answer);
			// 取得精准小数位
			int accura = answer.length() - answer.indexOf('.') - 1;
			this.inputErr = false;
			// 判断答案是否对
			login(userAnswer, index, accura);
		}
		// 带分数
		if (answer.matches("[0-9]{1,}[']{1}[0-9]{1,}[/]{1}[0-9]{1,}")) {
			this.inputErr = false;
			// 整数
			float whole = Float.parseFloat(answer.substring(0, answer.indexOf('\'')));
			// 分子
			float numerator = Float.parseFloat(answer.substring(answer.indexOf('\'') + 1, answer.indexOf('/')));
			// 分母
			float denominator = Float.parseFloat(answer.substring(answer.indexOf('/') + 1));
			// Only proper, reduced fractions with a non-zero numerator are compared; any other
			// such input still counts as well formed and so is graded wrong.
			if (numerator < denominator && !hasCommonFactor((int) denominator, (int) numerator) && numerator != 0) {
				float userAnswer = (whole * denominator + numerator) / denominator;
				this.login(userAnswer, index, 0);
			}
		}
		//分数
		if(answer.matches("[0-9]{1,}[/]{1}[0-9]{1,}")) {
			this.inputErr = false;
			// 分子
			float numerator = Float.parseFloat(answer.substring(0, answer.indexOf('/')));
			// 分母
			float denominator = Float.parseFloat(answer.substring(answer.indexOf('/') + 1));
			if (numerator < denominator && !hasCommonFactor((int) denominator, (int) numerator) && numerator != 0) {
				float userAnswer = numerator / denominator;
				this.login(userAnswer, index, 0);
			}
		}
	}

	/**
	 * 判断答案
	 * @param userAnswer
	 *            用户答案
	 * @param index
	 *            题目序号
	 * @param accura
	 *            比较时保留的小数位数，0 表示不取舍
	 */
	private void login(float userAnswer, int index, int accura) {
		// 读取标准答案文件
		File file = new File("Answers.txt");
		Scanner input = null;
		try {
			input = new Scanner(file);
			float answer = 0;
			// 跳到指定行
			for (int i = 0; i < index; i++) {
				answer = Float.parseFloat(input.nextLine());
				if (i == index - 1) {
					if (accura != 0) {
						BigDecimal b = new BigDecimal(answer);
						answer = b.setScale(accura, BigDecimal.ROUND_HALF_UP).floatValue();
					}
					if (answer == userAnswer) {
						this.isRight = true;
					}
				}
			}
			input.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断是否互质的算法，互质时返回 false
	 */
	private boolean hasCommonFactor(int m, int n) {
		int temp;
		// Euclid's algorithm stopping at 1 or 0: (5,3) goes to (3,2) then (2,1) and returns false,
		// while (4,2) reaches 0 and returns true.
		while (n != 0 && n != 1) {
			temp = m % n;
			m = n;
			n = temp;
		}
		if (n == 1) {
			return false;
		}
		return true;
	}

	public boolean isRight() {
		return isRight;
	}

	public boolean isInputErr() {
		return inputErr;
	}

}
