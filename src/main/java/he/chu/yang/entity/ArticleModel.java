/*
 * Pairs an article title with its file path; being Serializable lets it travel in intent extras.
 */
package he.chu.yang.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String filePath;

    public ArticleModel(String title, String filePath) {
        this.title = title;
        this.filePath = filePath;
    }
}
