package app.auth2;

public class ArticleInfo {
}
