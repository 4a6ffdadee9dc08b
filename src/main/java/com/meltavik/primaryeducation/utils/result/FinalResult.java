/*
 * Extends Result with a return code; toString prints it with this class's own total_score.
 */
package com.meltavik.primaryeducation.utils.result;

/**
 * 最终返回的评测结果
 */
public class FinalResult extends Result {
	public int ret;    //返回异常代码
	public float total_score;  //总得分
	
	@Override
	public String toString() {
		return "返回值："+ret +"，总分：" + total_score;
	}

}
