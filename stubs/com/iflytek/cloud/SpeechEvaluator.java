// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechEvaluator, a cloud speech-scoring service
// (not rebuilt): nothing is recorded or scored. startEvaluating reports the start of speech;
// stopEvaluating writes one second of silence to ise_audio_path (16 kHz mono WAV) and reports
// the end of speech and a final result in the evaluator's XML form, the one the app's result
// parser reads: xml_result > category > rec_paper > read_chapter > sentence > word > syll > phone,
// each with its content and beg_pos/end_pos/time_len, scores as attributes (total_score,
// syll_score ...), and except_info/is_rejected on the chapter. Every word, syllable and sentence
// has the fixed score 4 of 5. cancel ends an evaluation with no result, as destroy does. Callbacks run on the main
// thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechEvaluator {

    private static final String SCORE = "4.000000";
    private static final Pattern SENTENCE = Pattern.compile("[^.!?]+[.!?]*");
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}']+");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private EvaluatorListener listener;
    private String text;

    private SpeechEvaluator() {
    }

    /**
     * The context and InitListener are ignored. Unlike the SDK, which reports setup through
     * onInit, this stub never calls the listener.
     */
    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        return new SpeechEvaluator();
    }

    public void setParameter(String key, String value) {
        params.put(key, value);
    }

    public boolean isEvaluating() {
        return listener != null;
    }

    /**
     * The params argument is not read. Since nothing is recorded, onVolumeChanged is never called,
     * though the SDK calls it while it records.
     */
    public void startEvaluating(String text, String params, final EvaluatorListener listener) {
        this.text = text;
        this.listener = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
    }

    public void stopEvaluating() {
        final EvaluatorListener l = listener;
        if (l == null) {
            return;
        }
        listener = null;
        writeSilence(params.get("ise_audio_path"));
        final EvaluatorResult result = new EvaluatorResult(resultXml(text));
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onEndOfSpeech();
                l.onResult(result, true);
            }
        });
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private static void writeSilence(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        int rate = 16000;
        int size = rate * 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + size));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(size));
            out.write(new byte[size]);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result for the text: sentences split at . ! ?, words of letters, digits and
     * apostrophes, one syllable per word and one phone per letter; positions in 10 ms frames,
     * 10 frames a phone.
     */
    private String resultXml(String text) {
        String category = params.containsKey("category") ? params.get("category") : "read_sentence";
        String lan = "zh_cn".equals(params.get("language")) ? "cn" : "en";
        StringBuilder body = new StringBuilder();
        int pos = 0;
        int wordIndex = 0;
        int sentenceIndex = 0;
        // Unlike the SDK, which times the recorded speech, positions come only from letter counts.
        // For example, "Hi there." gives phones h 0-10 and i 10-20, word Hi 0-20, word there
        // 20-70, and a sentence and chapter spanning 0-70.
        Matcher s = SENTENCE.matcher(text);
        while (s.find()) {
            String sentence = s.group().trim();
            StringBuilder words = new StringBuilder();
            int sentenceBeg = pos;
            int wordCount = 0;
            Matcher w = WORD.matcher(sentence);
            while (w.find()) {
                String word = w.group();
                String letters = word.replace("'", "");
                StringBuilder phones = new StringBuilder();
                int wordBeg = pos;
                for (int i = 0; i < letters.length(); i++) {
                    phones.append("<phone content=\"").append(esc(letters.substring(i, i + 1).toLowerCase()))
                            .append("\" beg_pos=\"").append(pos).append("\" end_pos=\"").append(pos + 10)
                            .append("\" time_len=\"10\" dp_message=\"0\"/>");
                    pos += 10;
                }
                String span = "beg_pos=\"" + wordBeg + "\" end_pos=\"" + pos + "\" time_len=\"" + (pos - wordBeg) + "\"";
                words.append("<word content=\"").append(esc(word)).append("\" symbol=\"\" index=\"").append(wordCount)
                        .append("\" global_index=\"").append(wordIndex).append("\" ").append(span)
                        .append(" dp_message=\"0\" total_score=\"").append(SCORE).append("\">")
                        .append("<syll content=\"").append(esc(word.toLowerCase())).append("\" symbol=\"\" ").append(span)
                        .append(" dp_message=\"0\" serr_msg=\"0\" syll_score=\"").append(SCORE).append("\">")
                        .append(phones).append("</syll></word>");
                wordCount++;
                wordIndex++;
            }
            if (wordCount == 0) {
                continue;
            }
            body.append("<sentence content=\"").append(esc(sentence)).append("\" index=\"").append(sentenceIndex++)
                    .append("\" word_count=\"").append(wordCount).append("\" ").append(span(sentenceBeg, pos))
                    .append(scores()).append(">").append(words).append("</sentence>");
        }
        return "<?xml version=\"1.0\" ?><xml_result><" + category + " lan=\"" + lan + "\" type=\"study\">"
                + "<rec_paper><read_chapter content=\"" + esc(text) + "\" word_count=\"" + wordIndex + "\" "
                + span(0, pos) + scores() + " except_info=\"0\" is_rejected=\"false\">" + body
                + "</read_chapter></rec_paper></" + category + "></xml_result>";
    }

    private static String span(int beg, int end) {
        return "beg_pos=\"" + beg + "\" end_pos=\"" + end + "\" time_len=\"" + (end - beg) + "\"";
    }

    private static String scores() {
        return " total_score=\"" + SCORE + "\" accuracy_score=\"" + SCORE + "\" fluency_score=\"" + SCORE
                + "\" integrity_score=\"" + SCORE + "\" standard_score=\"" + SCORE + "\"";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
