/*
 * Handles the file picker's answer for a media tool: it works out the chosen file's MIME type,
 * checks it against the audio or video types the tool supports, and either shows a not-supported
 * toast or adds a screen annotation at the stored point and page.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.PointF;

import com.zaltero.uiextensions.utils.MimeUtil;

import app.res.drawable.StringResources;
import com.velvalix.frame.diandu.view.ToastUtil;
import ui.kit.core.base.picker.FilePicker;

class FileSelectedCallback implements FilePicker.Callback {
    final MediaTool tool;
    final PointF point;
    final int pageIndex;

    FileSelectedCallback(MediaTool tool, PointF point, int pageIndex) {
        this.tool = tool;
        this.point = point;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(boolean confirm, String path) {
        if (confirm) {
            String mime = tool.mediaSupport.getMimeType(path);
            String extension = "";
            // The extension keeps its dot and is lowercased, e.g. "/sd/Clip.MP4" gives ".mp4"; a
            // path without a dot gives "".
            int index = path.lastIndexOf('.');
            if (index >= 0)
                extension = path.substring(index).toLowerCase();

            // The extension lookup is only a fallback for when the media support returns no type.
            if (mime == null)
                mime = MimeUtil.getMimeType(extension);

            // The label alone picks audio or video, and the chosen list is stored on the tool as
            // supportedTypes.
            if ("Audio Tool".equals(tool.label)) {
                tool.supportedTypes = tool.mediaSupport.getAudioTypes();
            } else {
                if (extension.equals(".mpeg"))
                    mime = "video/mpeg";
                tool.supportedTypes = tool.mediaSupport.getVideoTypes();
            }

            if (!tool.supportedTypes.contains(mime)) {
                ToastUtil.makeToast(tool.context, tool.context.getApplicationContext().
                        getString(StringResources.multimedia_type_not_support)).show();
                return;
            }

            tool.addScreenAnnot(point, pageIndex, path, mime);
        }
    }
}
