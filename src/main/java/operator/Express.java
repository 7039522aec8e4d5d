/*
 * Builds one random arithmetic question and its answer. The constructor picks 1 to 3 operators and
 * operands below range, then calls createBrace, which calls createExp, which calls tranExp.
 * tranExp turns the infix text into an int-coded postfix array, from which createKey builds a key
 * for spotting duplicates and getResult computes the value. A negative difference or a division by
 * zero clears right, so the caller discards the question.
 */
package operator;

/**
 * 运算符题目
 *
 */
public class Express {

	private int[] num = new int[4];// 随机的4个自然数
	private int[] oper = new int[4];// 随机的4个运算符 +-*/
	// 运算括号
	private String[] brace = new String[]{"", "", "", ""};
	/**
	 * Equals the count of real operators; num and oper use operNum+1 slots, the last oper holding
	 * the '=' code 5.
	 */
	private int operNum = 1;// 随机数量运算符+1=随机数量的数值
	private String exp = null;// 表达式
	private float result = 0;// 计算结果
	private boolean right = true;// 结果是否符合要求
	private Operator operator = new Operator();
	private String key = "";

	/**
	 * 根据输入的随机数值范围生成题目和计算
	 * @param range 随机数值范围
	 */
	public Express(int range) {
		// 随机1-3个运算符
		operNum = 1 + (int) (3.0 * Math.random());
		for (int i = 0; i <= operNum; i++) {
			// 每个运算符前面都有个随机自然数
			num[i] = (int) (range * Math.random());
			oper[i] = (int) (4.0 * Math.random());// 正常的0-3加减乘除
		}
		oper[operNum] = 5;// =
		createBrace();
	}

	/**
	 * 随机选择括号位置和生成对应括号
	 */
	private void createBrace() {
		// seq is 0 or 1 with two operators and 0 to 2 with three; a single operator gets no
		// braces.
		int seq = (int) (operNum * Math.random());
		if (operNum == 2) {
			if (seq == 0) {
				brace[0] = "(";
				brace[1] = ")";
			} else {
				brace[1] = "(";
				brace[2] = ")";
			}
		}
		if (operNum == 3) {
			if (seq == 0) {
				brace[0] = "((";
				brace[1] = ")";
				brace[2] = ")";
			} else if (seq == 1) {
				brace[1] = "(";
				brace[2] = "(";
				brace[3] = "))";
			} else {
				brace[0] = "(";
				brace[1] = "(";
				brace[2] = ")";
				brace[3] = ")";
			}
		}
		// 生成题目
		this.createExp();
	}

	/**
	 * 创建表达式
	 */
	private void createExp() {
		String exp = "";
		// Each brace[i] belongs to num[i]: opening braces go before the number and closing ones
		// after it.
		for (int i = 0; i <= operNum; i++) {
			// 添加左括号
			if (brace[i].equals("((") || brace[i].equals("(")) {
				exp += brace[i];
			}
			// 添加数值
			exp += num[i];
			// 添加右括号
			if (brace[i].equals(")") || brace[i].equals("))")) {
				exp += brace[i];
			}
			// 生成运算符
			switch (oper[i]) {
				case 0:{
					exp += "+";
				}
				break;
				
				case 1:{
					exp += "-";
				}
				break;
				case 2:{
					exp += "/";
				}
				break;
				case 3:{
					exp += "*";
				}
				break;
				
				default:{
					exp += "=";
				}
				break;
			}
		}
		this.exp = exp;
		this.tranExp();
		
	}

	/**
	 * 中缀表达式转后缀表达式并计算结果
	 */
	private void tranExp() {
		// Postfix codes: non-negative values are operands, -1 to -4 are + - * / as given by
		// Operator.operNum, and -5 ends the array.
		int[] suffExp = new int[30];
		char[] opr = new char[10];
		int i = 0;
		int top = 0;// 标记已存符号
		int k = 0;// 当前处理字符在表达式中的下标
		// Stopping one short skips the trailing '='; the '=' seeded at opr[0] serves as the stack
		// bottom instead.
		int length = this.exp.length() - 1;
		int temp = 0;
		opr[top] = '=';// 栈初始化
		while (k < length) {
			if (!operator.isOpr(this.exp.charAt(k))) {// 如果为数字，累加多位数字
				temp = 0;
				while (!operator.isOpr(this.exp.charAt(k)) && k < length) {
					// Subtracting 48 ('0') gives each digit's value, so "12" builds 1 and then 12.
					temp = temp * 10 + this.exp.charAt(k) - 48;
					k++;
				}
				suffExp[i++] = temp;// 生成后缀表达式
			}
			else {// 运算符
				switch (operator.comparOpr(opr[top], this.exp.charAt(k))) {
					case -1:{// 运算符入栈
						top++;
						opr[top] = this.exp.charAt(k);
						k++;
						break;
					}
					case 0:{// 脱括号并接着处理
						top--;
						k++;
						break;
					}
					case 1:{// 退栈，当前字符不进栈
						// This case pops without advancing k, so the same incoming character is
						// compared again with the new stack top.
						suffExp[i++] = operator.operNum(opr[top]);
						top--;
						break;
					}
				}
			}
		}
		while (opr[top] != '=') {// 退栈符号
			suffExp[i++] = operator.operNum(opr[top]);
			top--;
		}
		suffExp[i] = -5;// 结束标记
		// The key is built first; its swaps only reorder the operands of + or *, which leaves the
		// value getResult computes unchanged.
		this.createKey(suffExp, i-1);
		this.getResult(suffExp);
	}
	
	/**
	 * 根据后缀表达式求解
	 */
	private void getResult(int[] suffExp) {
		double[] data = new double[10];
		// 定义数值栈顶
		int top = -1;
		double a = 0,b = 0;
		for (int i = 0;suffExp[i] != -5; i++) {
			switch (suffExp[i]) {
				case -4:{//除号
					a = data[top];
					top--;
					b = data[top];
					// 除数不为0
					if (a == 0) {
						// A zero divisor rejects the question instead of storing a quotient.
						this.right = false;
						break;
					}
					data[top] = b / a;
					break;
				}
				case -3:{//乘号
					a = data[top];
					top--;
					b = data[top];
					data[top] = b * a;
					break;
				}
				case -2:{//减号，结果为负则不符合要求
					a = data[top];
					top--;
					b = data[top];
					data[top] = b - a;
					if (data[top] < 0 ) {
						this.right = false;
					}
					break;
				}
				case -1:{//加号
					a = data[top];
					top--;
					b = data[top];
					data[top] = b + a;
					break;
				}
				default:{//数字
					top++;
					data[top] = suffExp[i];
					break;
				}
			}
		}
		// Worked in double so the stored float is the one nearest the exact answer, as a typed
		// fraction gives.
		this.result = (float) data[0];
	}
	
	/**
	 * 把后缀表达式倒转第一步，用于判定相同的题目
	 */
	private void createKey(int[] suffExp, int i) {
		int forTurn = 0;
		int j = i;
		while (i >=0) {
			if ((suffExp[i] == -1 || suffExp[i] == -3)
					&& suffExp[i-1] >= 0 && suffExp[i-2] >= 0) {
				// Putting the larger operand first makes "3+5" and "5+3" both become postfix 5 3
				// -1, so they share a key.
				if (suffExp[i-1] > suffExp[i-2]) {//交换位置，可以判断加法交换律
					forTurn = suffExp[i-1];
					suffExp[i-1] = suffExp[i-2];
					suffExp[i-2] = forTurn;
					i -= 2;
				}
			}
			i--;
		}
		while (j >=0) {
			// The key reads the postfix backwards with a comma after each, e.g. 5 3 -1 gives "-1,3,5,".
			this.key = this.key + suffExp[j] + ",";
			j--;
		}
	}

	public String getKey() {
		return key;
	}

	public boolean isRight() {
		return right;
	}

	public void setRight(boolean right) {
		this.right = right;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public float getResult() {
		return result;
	}

	public void setResult(float result) {
		this.result = result;
	}

}
