/*
 * Supplies the operator-precedence rules for Express's infix-to-postfix pass. isOpr spots operator
 * characters, operNum gives their postfix codes, and comparOpr weighs the stack top's left
 * priority against the incoming symbol's right priority.
 */
package operator;

/**
 * 根据设计的优先级规则返回运算符的优先级判断
 *
 */
public class Operator {
//	符 ( + - / * )  
//	左优先 1 3 3 5 5 6  
//	右优先 6 2 2 4 4 1  
	private int max=7;         //运算符最大个数  
	/**
	 * '=' at index 0 keeps priority 0 on both sides, so any incoming operator is pushed onto it.
	 */
	private char [] ch={'=','(','+','-','/','*',')'}; 
	private int[] lpri;
	private int[] rpri;

	public Operator() {
		//左分量优先级  
		this.lpri = new int[max];  
        lpri[1]=1;lpri[2]=3;lpri[3]=3;  
        lpri[4]=5;lpri[5]=5;lpri[6]=6;
        //右分量优先级  
        this.rpri = new int[max];  
        rpri[1]=6;rpri[2]=2;rpri[3]=2;  
        rpri[4]=4;rpri[5]=4;rpri[6]=1;
	}
	
	private int leftpri(char op){//获得运算符的左优先级  
        for(int i=0;i<max;i++)  
           if(ch[i]==op) return lpri[i];  
        return max;  
    }  
    private int rightpri(char op){//获得运算符的右优先级  
      for(int i=0;i<max;i++)  
          if(ch[i]==op) return rpri[i];  
      return max;  
    } 
    
    /**
     * 运算符判断
     */
    public boolean isOpr(char ch) {
    	if (ch == '(' || ch == ')' || ch == '+' || ch == '-' || ch == '/' || ch == '*') {
    		return true;
		}
    	return false;
    }
    
    /**
     * 运算符转码
     */
    public int operNum(char ch) {
    	if (ch == '+') {
    		return -1;
		}
    	else if (ch == '-') {
			return -2;
		}
    	else if (ch == '*') {
			return -3;
		}
    	else if (ch == '/') {
			return -4;
		}
    	return -5;
    }
    
    /**
     * 比较栈顶运算符与进栈运算符的优先级
     * @param op1 栈顶元素
     * @param op2 进栈的运算符
     * @return 0 优先级相同，-1 进栈，1 退栈
     */
    public int comparOpr(char op1,char op2){  
        // Top '+' (3) against incoming '*' (4) pushes, and top '*' (5) against '+' (2) pops; '('
        // (1) against ')' (1) returns 0, so the brace pair is dropped.
        if(leftpri(op1)==rightpri(op2)) return 0;  
        if(leftpri(op1)<rightpri(op2)) return -1;  
        return 1;  
    } 
    
    
}
