/*
 * Extracts zip archives into a directory with optional progress reporting, then extracts nested
 * archives in the background. unzip walks every entry and skips any whose path would land outside
 * the target. It writes files in 4 KB reads, reports progress as a percent of the total
 * uncompressed size, and records inner .zip, .ppub and .images files. Those are handed to
 * ZipPostProcessor on a new thread. It decodes each .ppub to a .zip with PpubDecoder and extracts
 * each archive into its own folder by calling unzip again, so nesting recurses.
 */
package download.unzip;

import lib.common.download.manager.decode.PpubDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <p>
 * Zip 包解压工具类
 * <p/>
 */

public class ZipUtils {

    /**
     * 计算解压缩后文件的总大小
     */
    public static long getUncompressedSize(File file) {
        long uncompressedSize = 0;
        // Any IOException is swallowed and the sum so far is returned, possibly 0; entries of
        // unknown size contribute -1.
        try {
            ZipFile zipFile = new ZipFile(file);
            for (Enumeration e = zipFile.entries(); e.hasMoreElements(); ) {
                uncompressedSize += ((ZipEntry) e.nextElement()).getSize();
            }
            zipFile.close();
        } catch (IOException ignore) {
        }
        return uncompressedSize;
    }


    //解压
    public static void unzip(String targetDir, String zipPath, boolean isDeleteZip) throws IOException {
        // Overload without progress, used by ZipPostProcessor for nested archives.
        unzip(targetDir, zipPath, isDeleteZip, null);
    }

    /**
     * @param targetDir    解压缩的目标路径
     * @param zipPath      Zip文件的路径
     * @param isDeleteZip  是否删除原Zip文件
     * @param progressLis  解压缩进度回调
     */
    public static void unzip(String targetDir, String zipPath, boolean isDeleteZip, UnzipProgressListener progressLis) throws IOException {
        List<File> postUnzipList = new ArrayList<>();
        File zipFile = new File(zipPath);

        long zipSize = 0;
        // The total is computed only when a listener exists, because it opens the archive a second
        // time.
        if (null != progressLis) {
            zipSize = getUncompressedSize(zipFile);
        }

        File targetDirFile = new File(targetDir);
        // The canonical form resolves symlinks and .. segments, so the containment check compares
        // real paths.
        String targetDirPath = targetDirFile.getCanonicalPath();
        ZipFile zf = new ZipFile(zipFile);
        long curSize = 0;
        InputStream zin = null;
        for (Enumeration entries = zf.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();

            // Backslashes are normalized so entries written with Windows separators still nest as
            // directories.
            File entryFile = new File(targetDirFile, entry.getName().replace("\\", "/"));
            // Entries such as ../x whose canonical path leaves targetDir are skipped silently
            // rather than extracted.
            if (!isInsideDir(targetDirPath, entryFile)) {
                continue;
            }
            if (entry.isDirectory()) {
                entryFile.mkdirs();
            } else {
                //不是目录时先创建父目录
                if (!entryFile.getParentFile().exists()) {
                    // Parent folders are created for file entries because an archive need not list
                    // directory entries before their files.
                    entryFile.getParentFile().mkdirs();
                }

                zin = null;
                BufferedOutputStream bos = null;
                try {
                    zin = zf.getInputStream(entry);
                    bos = new BufferedOutputStream(new FileOutputStream(entryFile));
                    //每次读取的字节大小
                    int len = 0;
                    //设置读取数据的缓存大小
                    byte[] buff = new byte[1024 * 4];
                    // curCnt counts reads within this entry, while curSize accumulates across all
                    // entries.
                    int curCnt = 0;

                    while ((len = zin.read(buff)) > 0) {
                        bos.write(buff, 0, len);
                        curSize += len;

                        // Progress fires every 512 reads, which is at most 512 × 4096 = 2,097,152
                        // bytes. For example, 50 MB written of a 200 MB total reports 25. An entry
                        // needing fewer than 512 reads never triggers it.
                        if (++curCnt % 512 == 0) {
                            //更新解压进度
                            if (null != progressLis) {

                                // A zero total, from an empty archive or a failed size scan,
                                // disables progress and avoids dividing by zero.
                                if (zipSize > 0) {
                                    progressLis.onProgress((int) (curSize * 100L / zipSize));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The archive is closed before rethrowing, and the finally block below closes
                    // both streams.
                    zf.close();
                    throw new IOException(e.getMessage(), e);
                } finally {
                    if (zin != null) {
                        try {
                            zin.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Inner archives are only recorded here and are unpacked after the outer archive
                // has been fully written and closed.
                if (entry.getName().endsWith(".zip") ||
                        entry.getName().endsWith(".ppub") || entry.getName().endsWith(".images")) {
                    postUnzipList.add(entryFile);
                }
            }
        }
        zf.close();
        // Deletion waits until every entry has been extracted and the archive is closed.
        if (isDeleteZip) {
            zipFile.delete();
        }
        // Nested extraction runs on its own thread, so this method returns before inner archives
        // are unpacked, and their errors never reach the caller.
        if (postUnzipList.size() > 0) {
            //开启新的异步线程来完成zip包中后置包的解压缩任务
            new Thread(new ZipPostProcessor(postUnzipList, isDeleteZip)).start();
        }
    }

    private static boolean isInsideDir(String dirPath, File file) throws IOException {
        String filePath = file.getCanonicalPath();
        // A trailing separator is added so that /out does not match /outside; the directory itself
        // also counts as inside.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    private static class ZipPostProcessor implements Runnable {
        List<File> files;
        private boolean isDeleteZip;

        public ZipPostProcessor(List<File> files, boolean isDeleteZip) {
            this.files = files;
            this.isDeleteZip = isDeleteZip;
        }

        @Override
        public void run() {
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                try {
                    if (file.getName().endsWith(".ppub")) {
                        // For example, books/a.ppub decodes to books/a.zip in the same folder,
                        // which is then extracted there.
                        File zipFile = new File(file.getParentFile().getAbsolutePath() + "/" + file.getName().replace(".ppub", ".zip"));
                        PpubDecoder.getInstance().decode(file, zipFile);
                        if (isDeleteZip) {
                            file.delete();
                        }
                        // This nested unzip can start further threads for archives nested deeper.
                        ZipUtils.unzip(zipFile.getParentFile().getAbsolutePath(), zipFile.getAbsolutePath(), isDeleteZip);
                    } else {
                        if (file.getName().endsWith(".images")) {
                            ZipUtils.unzip(file.getParentFile().getAbsolutePath(), file.getAbsolutePath(), isDeleteZip);
                        } else {
                            ZipUtils.unzip(file.getParentFile().getAbsolutePath(), file.getAbsolutePath(), isDeleteZip);
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed, and the loop continues with the next file.
                    e.printStackTrace();
                }
            }
        }
    }

}
