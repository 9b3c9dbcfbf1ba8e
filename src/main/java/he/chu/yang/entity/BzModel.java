/*
 * A plain bean with getters and setters and no checks, so every field is null or zero until it is
 * set; BZInfoAdapter reads only title and img.
 */
package he.chu.yang.entity;

/**
 * An entry of the datamodel or dreammodel table.
 */
public class BzModel {
    private long id;
    private String title;
    /**
     * Image address that BZInfoAdapter hands to Glide unchanged.
     */
    private String img;
    private String content;
    private String des;
    /**
     * Kept as text, so any comparison against it is a string comparison.
     */
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
