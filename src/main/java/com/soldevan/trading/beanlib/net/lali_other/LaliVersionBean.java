/*
 * Holds the result of a version check: the download link, force flag, source, version string, and
 * the title and content text for an update prompt. Every value stays a raw string, so callers must
 * interpret force and compare versions themselves. versionTitle has no setter and is read only
 * through getTitle.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import com.soldevan.trading.beanlib.BaseBean;

/**
 * 版本信息bean
 */
public class LaliVersionBean extends BaseBean {

    private String downloadUrl;
    /**
     * Stored unparsed; this class gives no meaning to its values, so how "force" is decided rests
     * with whoever reads getForce.
     */
    private String force;
    private String source;
    private String version;//版本号
    private String versionContent;
    private String versionTitle;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public String getTitle() {
        return versionTitle;
    }


    @Override
    public String toString() {
        // Leaves out versionTitle, so the prompt title does not appear in log output.
        return "LaliVersionBean{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", force='" + force + '\'' +
                ", versionContent='" + versionContent + '\'' +
                ", version='" + version + '\'' +
                ", source='" + source + '\'' +
                '}';
    }
}
