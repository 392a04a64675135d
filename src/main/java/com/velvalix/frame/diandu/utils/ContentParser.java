/*
 * Splits question strings on "||" into sections and estimates how long an answer takes to speak
 * from its word count.
 */
package com.velvalix.frame.diandu.utils;

public class ContentParser {

    public static String[] splitWords(String question) {
        try {
            String[] questions = question.split("\\|\\|");
            // Fewer than two sections throws and yields null.
            String questionSection = questions[1];
            return questionSection.split(",");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getThirdPart(String question) {
        try {
            String[] questions = question.split("\\|\\|");
            // Returns "" when there is no third section.
            return questions[2];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static long estimateDuration(String answer) {
        answer = answer.trim();
        String[] words = answer.split("\\s+");
        return words.length * 600 + 2000;
    }
}
