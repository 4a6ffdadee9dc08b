/*
 * Turns the speech evaluator's XML into a FinalResult by walking the DOM from the root through the
 * category element, rec_paper and read_chapter, then down through sentence, word, syll and phone
 * elements. parse copies the chapter's attributes, while sentence and word fill their own levels;
 * every number is read through f and i. Any exception yields a rejected result carrying the
 * exception text instead of a partial one. That covers malformed XML, a missing level and a
 * malformed number.
 */
package com.meltavik.primaryeducation.utils.result.xml;

import com.meltavik.primaryeducation.utils.result.FinalResult;
import com.meltavik.primaryeducation.utils.result.Result;
import com.meltavik.primaryeducation.utils.result.entity.Phone;
import com.meltavik.primaryeducation.utils.result.entity.Sentence;
import com.meltavik.primaryeducation.utils.result.entity.Syll;
import com.meltavik.primaryeducation.utils.result.entity.Word;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parses the speech evaluator's XML:
 * xml_result / {category} lan=.. / rec_paper / read_chapter / sentence / word / syll / phone,
 * scores on the engine's 0-5 scale.
 */
public class XmlResultParser {

	/**
	 * The read_chapter as a Result; an unreadable answer comes back as a rejected result.
	 */
	public Result parse(String xml) {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
			FinalResult result = new FinalResult();
			// The category is the root's first child element, whatever its tag; get(0) throws on a
			// root with no child element, which ends in the rejected result.
			Element category = children(root, null).get(0);
			result.category = category.getTagName();
			result.language = category.getAttribute("lan");
			// Only the first rec_paper and the first read_chapter are read; any others are
			// ignored.
			Element paper = children(category, "rec_paper").get(0);
			Element chapter = children(paper, "read_chapter").get(0);
			result.content = chapter.getAttribute("content");
			// FinalResult hides Result.total_score, which the callers read: both get the score
			result.total_score = ((Result) result).total_score = f(chapter, "total_score");
			result.accuracy_score = f(chapter, "accuracy_score");
			result.fluency_score = f(chapter, "fluency_score");
			result.integrity_score = f(chapter, "integrity_score");
			result.beg_pos = i(chapter, "beg_pos");
			result.end_pos = i(chapter, "end_pos");
			result.time_len = i(chapter, "time_len");
			result.except_info = chapter.getAttribute("except_info");
			// Only the exact string "true" marks rejection; a missing attribute gives false.
			result.is_rejected = "true".equals(chapter.getAttribute("is_rejected"));
			result.sentences = new ArrayList<>();
			for (Element s : children(chapter, "sentence")) {
				result.sentences.add(sentence(s));
			}
			return result;
		} catch (Exception e) {
			FinalResult rejected = new FinalResult();
			rejected.is_rejected = true;
			// String.valueOf(e) gives the exception class and message, e.g.
			// "java.lang.NumberFormatException: ...".
			rejected.except_info = String.valueOf(e);
			return rejected;
		}
	}

	private Sentence sentence(Element e) {
		Sentence s = new Sentence();
		s.index = i(e, "index");
		s.word_count = i(e, "word_count");
		s.time_len = i(e, "time_len");
		s.content = e.getAttribute("content");
		s.total_score = f(e, "total_score");
		s.accuracy_score = f(e, "accuracy_score");
		s.fluency_score = f(e, "fluency_score");
		s.integrity_score = f(e, "integrity_score");
		s.beg_pos = i(e, "beg_pos");
		s.end_pos = i(e, "end_pos");
		s.words = new ArrayList<>();
		for (Element w : children(e, "word")) {
			s.words.add(word(w));
		}
		return s;
	}

	private Word word(Element e) {
		Word w = new Word();
		w.index = i(e, "index");
		w.global_index = i(e, "global_index");
		w.time_len = i(e, "time_len");
		w.content = e.getAttribute("content");
		w.symbol = e.getAttribute("symbol");
		w.total_score = f(e, "total_score");
		w.beg_pos = i(e, "beg_pos");
		w.end_pos = i(e, "end_pos");
		// dp_message is parsed as an integer like the positions, so a non-numeric value aborts the
		// whole parse.
		w.dp_message = i(e, "dp_message");
		w.sylls = new ArrayList<>();
		for (Element s : children(e, "syll")) {
			Syll syll = new Syll();
			syll.content = s.getAttribute("content");
			syll.syll_score = f(s, "syll_score");
			syll.phones = new ArrayList<>();
			for (Element p : children(s, "phone")) {
				Phone phone = new Phone();
				// Only the phone's text is kept; Phone.phone_map can turn it into the symbol
				// shown.
				phone.content = p.getAttribute("content");
				syll.phones.add(phone);
			}
			w.sylls.add(syll);
		}
		return w;
	}

	/**
	 * Child elements of parent, only those named tag unless tag is null.
	 */
	private static List<Element> children(Element parent, String tag) {
		List<Element> list = new ArrayList<>();
		// Walking siblings skips the text and whitespace nodes between tags and keeps the matching
		// elements in document order.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (tag == null || tag.equals(((Element) n).getTagName()))) {
				list.add((Element) n);
			}
		}
		return list;
	}

	private static float f(Element e, String name) {
		String v = e.getAttribute(name);
		// A missing attribute reads as an empty string and becomes 0; "3.5" gives 3.5f, while
		// "n/a" throws NumberFormatException.
		return v.isEmpty() ? 0f : Float.parseFloat(v);
	}

	private static int i(Element e, String name) {
		String v = e.getAttribute(name);
		// Integer.parseInt rejects decimals, so a value like "12.0" fails the whole parse.
		return v.isEmpty() ? 0 : Integer.parseInt(v);
	}
}
