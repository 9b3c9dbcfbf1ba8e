/*
 * Extending LitePalSupport gives each instance save and delete methods, which persist these fields
 * as one database row; MovieLocalInfoAdapter shows name and duration.
 */
package he.chu.yang.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A local video the user added, stored through LitePal.
 */
public class LocalFileBean extends LitePalSupport {
    private String name;
    private String path;
    /**
     * Stored as display text rather than a number, and shown exactly as it is.
     */
    private String duration;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
