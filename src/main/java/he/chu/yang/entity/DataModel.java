/*
 * A plain bean that carries one movie. Every field is null or zero until its setter runs, and
 * being Serializable lets a whole record travel in an intent. MovieInfo2Adapter and its subclasses
 * show title and img.
 */
package he.chu.yang.entity;

import java.io.Serializable;

/**
 * A movie of the moviemodel table; num is its 1-based place in a search result.
 */
public class DataModel implements Serializable {
    private long id;
    private String title;
    private String img;
    private String content;
    private String des;
    private String movieType;
    /**
     * directors and actors can be set, but this class has no getter to read them back.
     */
    private String directors;
    private String actors;
    /**
     * Stays 0 until setNum is called; the first hit would hold 1.
     */
    private int num;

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

    public String getMovieType() {
        return movieType;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public void setDirectors(String directors) {
        this.directors = directors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
