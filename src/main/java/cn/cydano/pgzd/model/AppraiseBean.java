package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * The evaluation of a finished order: text, star score and the pictures' urls (comma list).
 */
@Data
public class AppraiseBean {
    private String content;
    private String star;
    private String uploadFile;
}
