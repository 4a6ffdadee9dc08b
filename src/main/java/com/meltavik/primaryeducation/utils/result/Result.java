/*
 * A plain data holder with no behaviour: the overall scores, rejection flag and non-silent audio
 * span of one evaluation, plus the per-sentence breakdown in sentences. FinalResult extends it.
 */
package com.meltavik.primaryeducation.utils.result;

import com.meltavik.primaryeducation.utils.result.entity.Sentence;

import java.util.ArrayList;

public class Result {
	
	public int           time_len;		// 语音评测时，整个句子音频时长(帧数)
	public boolean       is_rejected;  // 该音频是否被拒识
	public String        category;     // 应用分类类别（英语、汉语）
	public String        language;     // 评测的是哪种语言（中英文）
	public ArrayList<Sentence> sentences;    // 一个Item内的一个句子
	public float         total_score; // 总分句子总分	
	public float         accuracy_score; // 准确度分
	public float         fluency_score; // 流畅度分
	public float         integrity_score; // 整体度分	
	public int           beg_pos;		// 整个音频起始位置，忽略beg_pos前的静音
	public int           end_pos;		// 整个音频终止位置，忽略end_pos后的静音
	public String  		 content;
	public String  		 except_info;   // 错误信息	
	
}
