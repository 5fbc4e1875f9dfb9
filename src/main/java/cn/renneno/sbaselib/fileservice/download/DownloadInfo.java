/*
 * Plain holder for one download's state, with no logic of its own: the source url, the target
 * folder and file name, readLength as the bytes already written, and formatFileSize as a display
 * string. Nothing ties readLength to the real file, so whatever code writes the file must set it;
 * it starts at 0.
 */
package cn.renneno.sbaselib.fileservice.download;

/**
 * One download: where from, where to, and how much of it is already on disk.
 */
public class DownloadInfo {
    private String url;
    private String savePath;
    private String fileName;
    private long readLength;
    private String formatFileSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public String getFormatFileSize() {
        return formatFileSize;
    }

    public void setFormatFileSize(String formatFileSize) {
        this.formatFileSize = formatFileSize;
    }
}
