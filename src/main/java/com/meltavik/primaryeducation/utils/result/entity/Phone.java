package com.meltavik.primaryeducation.utils.result.entity;

import java.util.HashMap;

public class Phone {
	public String content;  // 音素

	/**
	 * Evaluator phone to the phonetic symbol shown. Keys are the engine's English phones, plus
	 * the vowel and other letters a letter-per-phone result uses, read as their usual sound.
	 */
	public static final HashMap<String, String> phone_map = new HashMap<>();

	static {
		String[] pairs = {
				"aa", "ɑː", "ae", "æ", "ah", "ʌ", "ao", "ɔː", "aw", "aʊ", "ax", "ə", "ay", "aɪ",
				"eh", "e", "er", "ɜː", "ey", "eɪ", "ih", "ɪ", "iy", "iː", "ow", "əʊ", "oy", "ɔɪ",
				"uh", "ʊ", "uw", "uː", "b", "b", "ch", "tʃ", "d", "d", "dh", "ð", "f", "f", "g", "g",
				"hh", "h", "jh", "dʒ", "k", "k", "l", "l", "m", "m", "n", "n", "ng", "ŋ", "p", "p",
				"r", "r", "s", "s", "sh", "ʃ", "t", "t", "th", "θ", "v", "v", "w", "w", "y", "j",
				"z", "z", "zh", "ʒ",
				"a", "æ", "c", "k", "e", "e", "h", "h", "i", "ɪ", "j", "dʒ", "o", "ɒ", "q", "k",
				"u", "ʌ", "x", "ks"};
		for (int i = 0; i < pairs.length; i += 2) {
			phone_map.put(pairs[i], pairs[i + 1]);
		}
	}
}
