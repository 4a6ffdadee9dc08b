/*
 * Holds the scores, audio span and frame length of one evaluated sentence, with its Word entries
 * in words. Result keeps a list of these.
 */
package com.meltavik.primaryeducation.utils.result.entity;

import java.util.ArrayList;

public class Sentence {
	public  int  index;
	public  int  word_count;
	public  int  time_len;		// 语音评测时，整个句子音频时长(帧数)
	public String content; 		// 含有标注符号的原文
	public ArrayList<Word> words; 		// sentence包含的所有word	
	public float total_score; 	// 句子总分	
	public float accuracy_score; // 发音准确度
	public float fluency_score; // 流利度
	public float integrity_score; // 完整度
	public int beg_pos;    // 句子音频起始位置
	public int end_pos;    // 句子音频终止位置
}
