package com.meltavik.primaryeducation.utils.result.entity;

import java.util.ArrayList;

public class Word {
	
	public int   index;		            // 本单词在句子里的位置
	public int   time_len;		     	// 单词时长(帧数)
	public String  content;  			// 含有标注符号的原文
	public String  symbol; 				// 音标
	public ArrayList<Syll>  sylls; 		// word包含的所有syll
	public float total_score; 	        // 单词总分	
	public int   beg_pos;		     	// 单词起始位置, 忽略beg_pos前的静音;
	public int   end_pos;		        // 单词终止位置, 忽略(time_len-end_pos)后的静音
	public int dp_message;           	// 0-普通词语；1-缺读的词语；2-增读的词语；3-回读的词语；4-总是被读错（超过80%错误率）    
	public int global_index;           	// 单词ID(Reference文本中的位置), 用于跳转到该词

}
