/*
 * Console driver that reads a question count and a value range, writes that many accepted Express
 * questions to Exercises.txt and their answers to Answers.txt, and logs repeats to Grade.txt. It
 * then asks for each answer and grades it with AnswerLogin. Answers.txt is closed before grading
 * because AnswerLogin reopens it by name.
 */
package operator;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Scanner;

public class MathStart {
	public static void main(String[] args) throws IOException {
		System.out.println("请输入题目数目：");
		Scanner input = new Scanner(System.in);
		int expNum = input.nextInt();
		System.out.println("请输入题目数值范围：");
		int range = input.nextInt();
		int i = 0;
		// 声明题目对象
		Express exp = null;
		// 供查找是否有重复题目,散列表复杂度O(1)
		Hashtable<String, Integer> numbers = new Hashtable<String, Integer>();

		// 在指定路径创建文件写题目
		PrintWriter exerciseWriter = new PrintWriter("Exercises.txt");
		// 在指定路径创建文件写标准答案
		PrintWriter answerWriter = new PrintWriter("Answers.txt");
		// 创建写批改文件
		PrintWriter gradeWriter = new PrintWriter("Grade.txt");
		// 创建指定符合要求的题目数量
		while (i < expNum) {
			exp = new Express(range);
			if (exp.isRight()) {
				// 写入题目
				exerciseWriter.println(exp.getExp());
				// 输出题目
				System.out.println(exp.getExp());
				// 写入答案
				answerWriter.println(exp.getResult());
				// 判定是否有题目重复,复杂度O(1)
				Integer n = numbers.get(exp.getKey());
				if (n != null) {
					// Logs the 0-based index of the first matching question and of the repeat; the
					// repeated question is still kept.
					gradeWriter.println(n + " Repeat " + i);
				} else {
					numbers.put(exp.getKey(), i);
				}
				i++;
			}
		}
		// 关闭文件管道
		exerciseWriter.close();
		answerWriter.close();
		i = 1;
		String w = " ";
		String c = " ";
		int correct = 0, wrong = 0;
		while (i <= expNum) {
			System.out.println("答案" + i);
			String answer = input.next();
			// 判定输入答案
			AnswerLogin al = new AnswerLogin(answer, i);
			if (!al.isInputErr()) {// 输入符合要求
				if (al.isRight()) {
					// A single space marks an empty list: correct answers 1 and 3 end as
					// "Correct:2(1,3)", and none as "Correct:0 )".
					if (c.equals(" ")) {
						c = "(" + i;
					} else {
						c = c + "," + i;
					}
					correct++;
				} else {
					if (w.equals(" ")) {
						w = "(" + i;
					} else {
						w = w + "," + i;
					}
					wrong++;
				}
				i++;
			} else {
				// Malformed input does not advance i, so the same question is asked again.
				System.out.println("输入不符合要求，请输入小数，分数或带分数");
			}
		}

		// 创建批改答案写入
		c = "Correct:" + correct + c + ")";
		w = "Wrong:" + wrong + w + ")";
		// 写入批改答案
		gradeWriter.println(c);
		gradeWriter.println(w);
		gradeWriter.close();
		input.close();
	}
}
