package com.zaltero.uiextensions.utils;

import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The MIME types of the media files a screen annotation can play.
 */
public class MimeUtil {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[] pairs = {".mp3", "audio/mpeg", ".m4a", "audio/mp4", ".aac", "audio/aac", ".wav", "audio/x-wav",
                ".amr", "audio/amr", ".ogg", "audio/ogg", ".mp4", "video/mp4", ".3gp", "video/3gpp",
                ".avi", "video/x-msvideo", ".mov", "video/quicktime", ".mkv", "video/x-matroska",
                ".webm", "video/webm", ".mpeg", "video/mpeg"};
        for (int i = 0; i < pairs.length; i += 2)
            TYPES.put(pairs[i], pairs[i + 1]);
    }

    /**
     * The type of a lowercased extension with its dot (".mp3"), or null.
     */
    public static String getMimeType(String extension) {
        return TYPES.get(extension);
    }

    /**
     * The system's types of files and the lists of playable audio and video types.
     */
    public static class Media {
        // the listed type of a listed extension, whatever the system names it (video/avi for .avi)
        public String getMimeType(String path) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(path);
            return TYPES.getOrDefault("." + extension.toLowerCase(), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        }

        public List<String> getAudioTypes() {
            return typesOf("audio/");
        }

        public List<String> getVideoTypes() {
            return typesOf("video/");
        }

        private static List<String> typesOf(String prefix) {
            List<String> list = new ArrayList<>();
            for (String type : TYPES.values())
                if (type.startsWith(prefix))
                    list.add(type);
            return list;
        }
    }
}
