/*
 * Walks the XML once with a pull parser and acts only on start tags. The most recent sentence is
 * kept, so later word tags attach to it. Any exception, whether from null input, broken XML or a
 * non-numeric score, makes parse return null.
 */
package app.speech.assess.result.parser;

import android.util.Xml;

import app.speech.assess.result.AssessResult;
import app.speech.assess.result.entity.ResultSentence;
import app.speech.assess.result.entity.ResultWord;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Reads the evaluator's result XML: the read_sentence element gives the language (lan), read_chapter the total
 * score, each sentence element a sentence and each word element a word with its total_score. Returns null for
 * text that is not such a result.
 */
public class XmlResultParser {

    public AssessResult parse(String xml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            AssessResult result = null;
            ResultSentence sentence = null;
            // For example, <read_sentence lan="en"><read_chapter total_score="4.2"><sentence
            // content="hi" total_score="4"><word content="hi" total_score="3.8"/> yields language
            // en, total 4.2 and one sentence holding one word.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                // Any tag whose name starts with read_ and that carries lan starts a fresh result,
                // even read_chapter itself; tags before the first such tag are ignored.
                if (name.startsWith("read_") && parser.getAttributeValue(null, "lan") != null) {
                    result = new AssessResult();
                    result.language = parser.getAttributeValue(null, "lan");
                } else if (result != null && name.equals("read_chapter")) {
                    result.totalScore = score(parser);
                } else if (result != null && name.equals("sentence")) {
                    sentence = new ResultSentence();
                    sentence.content = parser.getAttributeValue(null, "content");
                    sentence.totalScore = score(parser);
                    result.sentences.add(sentence);
                } else if (sentence != null && name.equals("word")) {
                    ResultWord word = new ResultWord();
                    word.content = parser.getAttributeValue(null, "content");
                    word.totalScore = score(parser);
                    sentence.words.add(word);
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private static float score(XmlPullParser parser) {
        String value = parser.getAttributeValue(null, "total_score");
        // A missing total_score reads as 0.
        return value == null ? 0 : Float.parseFloat(value);
    }
}
