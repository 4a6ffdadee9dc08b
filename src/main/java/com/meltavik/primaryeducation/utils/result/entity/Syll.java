/*
 * One syllable of an evaluated word: its text, score and phones.
 */
package com.meltavik.primaryeducation.utils.result.entity;

import java.util.ArrayList;

public class Syll {
	public String content;          // 音节内容
	public float syll_score;        // 音节得分
	public ArrayList<Phone> phones; // syll包含的所有phone
}
