/*
 * Wraps the square endpoints for listing, searching and reading posts, comment and like lists,
 * liking, publishing, uploading media, the news flag and deletions. Every method builds an RxHttp
 * request from getBaseUrl() plus a path and passes it through getApi. It then asks for the body as
 * a bean, binds it to the observer's owner with RxLife.as and subscribes the observer, so results
 * come only through the callback. Paged lists send pageNum and pageSize as query parameters. Calls
 * that change data send either a caller-built Map as a JSON body or files as a multipart form.
 */
package com.im.api;

import com.im.bean.SquareBean;
import com.im.bean.SquareMessageCommentResponseBean;
import com.im.bean.SquareMessagePraiseResponseBean;
import com.im.bean.SquarePostCommentResponseBean;
import com.im.bean.SquarePostPraiseResponseBean;
import com.im.bean.SquareResponseBean;
import com.im.bean.UpDownFileResponseBean;
import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * 广场
 *
 */
public class SquareApi extends BaseHttpApi {

    //1.0 广场列表
    public static final String SQUARE_LIST = "/piazza/my_article";

    //1.1 广场推荐列表
    public static final String SQUARE_RECOMMEND_LIST = "/piazza/recommended";

    //1.2广场关键字搜索列表
    public static final String SQUARE_SEARCH_LIST = "/piazza/search_post";

    //2.0广场文章详情
    public static final String SQUARE_FIND_POST_DETAIL = "/piazza/find_post";

    //2.1广场文章消息评论列表
    public static final String SQUARE_MESSAGE_COMMENT_LIST = "/piazza/my_news/commented";

    //2.2广场文章消息点赞列表
    public static final String SQUARE_MESSAGE_PRAISE_LIST = "/piazza/my_news/be_liked";

    //2.3广场文章点赞
    public static final String SQUARE_CLICK_PRAISE = "/piazza/like";

    //2.4广场文章取消点赞
    public static final String SQUARE_CANCLE_PRAISE = "/piazza/cancel_like";

    //2.5广场文章点击评论列表
    public static final String SQUARE_POST_COMMENT_LIST = "/piazza/discuss_list/post_id";

    //2.6广场文章点击评论点赞列表
    public static final String SQUARE_POST_PRAISE_LIST = "/piazza/find_like/post";

    //2.7广场文章详情---评论点赞
    public static final String SQUARE_POST_DETAIL_PRAISE = "/piazza/like/discuss";

    //2.8广场发布帖子
    public static final String SQUARE_POST_PULISH = "/piazza/save/article";

    //2.9 上传广场帖子图片
    public static final String SQUARE_POST_UPDAOWN_PIC = "/piazza/upload/pic";
    //2.9 上传广场列表帖子图片
    public static final String SQUARE_POST_UPDAOWN_PICLIST = "/piazza/upload/pic_list";


    //3.0 上传广场帖子视屏
    public static final String SQUARE_POST_UPDAOWN_VIDEO = "/piazza/upload/video";

    //3.1 广场是否有新消息
    public static final String SQUARE_HAS_NEWS = "/piazza/my_news/have_news";

    //3.2广场点击新消息
    public static final String SQUARE_READ_NEWS = "/piazza/my_news/cancel_news";

    //3.3广场评论
    public static final String SQUARE_PUBLISH_COMMENT = "/piazza/discuss/save";

    //3.4 删除广场评论
    public static final String SQUARE_DELETE_COMMENT = "/piazza/discuss/delete";

    //3.4 删除广场文章 广场我的文章
    public static final String SQUARE_DELETE_POST = "/piazza/post/delete";


    /**
     * @param url           列表接口路径
     * @param examineStatus 文章状态
     * @param pageNum       页数
     * @param pageSize      数量
     * @param oberver
     */
    public void getSquareList(String url, int examineStatus, int pageNum, int pageSize,
                              BaseObserver<SquareResponseBean> oberver) {
        // The path comes from the caller instead of a constant, so one method serves any list
        // endpoint that takes these three fields. For example, url SQUARE_LIST with pageNum 1,
        // pageSize 10 and examineStatus 0 requests
        // /piazza/my_article?pageNum=1&pageSize=10&examineStatus=0 under the base URL.
        getApi(RxHttp.get(getBaseUrl() + url))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("examineStatus", examineStatus)
                .asResponse(SquareResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }


    /**
     * @param pageNum     页数
     * @param searchName  搜索关键词
     * @param pageSize    数量
     * @param oberver
     */
    public void getSquareSearchList(String searchName, int pageNum, int pageSize,
                                    BaseObserver<SquareResponseBean> oberver) {
        // Always uses the search path, adding the keyword as searchName to the two paging fields.
        getApi(RxHttp.get(getBaseUrl() + SQUARE_SEARCH_LIST))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("searchName", searchName)
                .asResponse(SquareResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * @param postId   帖子id
     * @param oberver
     */
    public void getSquareDetial(int postId,
                                BaseObserver<SquareBean> oberver) {
        // Fetches one post by the single query field postId.
        getApi(RxHttp.get(getBaseUrl() + SQUARE_FIND_POST_DETAIL))
                .add("postId", postId)
                .asResponse(SquareBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 2.1广场文章消息评论列表
     *
     * @param pageNum       页数
     * @param pageSize      数量
     * @param examineStatus 文章状态
     * @param commentType   广场消息类型
     * @param oberver
     */
    public void getSquareMessageCommentList(int pageNum, int pageSize, int examineStatus, int commentType,
                                            BaseObserver<SquareMessageCommentResponseBean> oberver) {
        // The examineStatus argument is sent under the key examine, not examineStatus as in
        // getSquareList, so renaming the key here changes what the server receives.
        getApi(RxHttp.get(getBaseUrl() + SQUARE_MESSAGE_COMMENT_LIST))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("examine", examineStatus)
                .add("commentType", commentType)
                .asResponse(SquareMessageCommentResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 2.2广场文章消息点赞列表
     *
     * @param pageNum  页数
     * @param pageSize 数量
     * @param oberver
     */
    public void getSquareMessagePraiseList(int pageNum, int pageSize,
                                           BaseObserver<SquareMessagePraiseResponseBean> oberver) {
        // Sends only the two paging fields, with no status or type filter.
        getApi(RxHttp.get(getBaseUrl() + SQUARE_MESSAGE_PRAISE_LIST))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(SquareMessagePraiseResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 2.3.广场文章点赞
     *
     * @param oberver
     */
    public void clickPraise(Map<String,Object> params,
                            BaseObserver<String> oberver) {
        // params becomes the JSON body unchanged; the caller picks the keys.
        getApi(RxHttp.postJson(getBaseUrl() + SQUARE_CLICK_PRAISE))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }


    /**
     * 2.4广场文章取消点赞
     *
     * @param oberver
     */
    public void canclePraise(Map<String,Object> params,
                             BaseObserver<String> oberver) {
        // Same shape as clickPraise, with a different path.
        getApi(RxHttp.postJson(getBaseUrl() + SQUARE_CANCLE_PRAISE))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }


    /**
     * @param pageNum  页数
     * @param pageSize 数量
     * @param postId   帖子id
     * @param oberver
     */
    public void getSquarePostCommentList(int postId, int pageNum, int pageSize,
                                         BaseObserver<SquarePostCommentResponseBean> oberver) {
        // postId selects the post and the paging fields select the slice of its comments.
        getApi(RxHttp.get(getBaseUrl() + SQUARE_POST_COMMENT_LIST))
                .add("postId", postId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(SquarePostCommentResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * @param pageNum  页数
     * @param pageSize 数量
     * @param postId   帖子id
     * @param oberver
     */
    public void getSquarePostPraiseList(int postId, int pageNum, int pageSize,
                                        BaseObserver<SquarePostPraiseResponseBean> oberver) {
        // Same query shape as getSquarePostCommentList, with the path for the post's likes.
        getApi(RxHttp.get(getBaseUrl() + SQUARE_POST_PRAISE_LIST))
                .add("postId", postId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(SquarePostPraiseResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    public void clickorCanclePraise(Map<String,Object> params,
                                    BaseObserver<String> oberver) {
        // Posts params unchanged to the comment-like path and adds no field of its own.
        getApi(RxHttp.postJson(getBaseUrl() + SQUARE_POST_DETAIL_PRAISE))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 2.8广场发布帖子
     *
     * @param oberver
     */
    public void publicbPost(Map<String,Object> params,
                            BaseObserver<String> oberver) {
        // Turns off automatic retry after a connection failure for this request. A dropped
        // connection then reaches oberver as an error instead of the publish body being sent
        // again.
        getApi(RxHttp.postJson(getBaseUrl() + SQUARE_POST_PULISH))
                .add(params)
                .retryOnConnectionFailure(false)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 2.9 上传广场帖子图片
     *
     * @param file     文件
     * @param oberver
     */
    public void upDownPic(File file, BaseObserver<UpDownFileResponseBean> oberver) {
        // The file travels as a multipart part named file.
        getApi(RxHttp.postForm(getBaseUrl() + SQUARE_POST_UPDAOWN_PIC))
                .addFile("file", file)
                .asResponse(UpDownFileResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 3.0 上传广场帖子视屏
     *
     * @param file     文件
     * @param oberver
     */
    public void upDownVideo(File file, BaseObserver<UpDownFileResponseBean> oberver) {
        // The part is named video_file, unlike the file name used by the picture uploads.
        getApi(RxHttp.postForm(getBaseUrl() + SQUARE_POST_UPDAOWN_VIDEO))
                .addFile("video_file", file)
                .asResponse(UpDownFileResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * @param file     文件
     * @param oberver
     */
    public void upDownPicList(List<File> file,
                              BaseObserver<List<UpDownFileResponseBean>> oberver) {
        // Every file in the list goes under the same part name file. The reply is parsed as a list
        // of UpDownFileResponseBean, not a single one.
        getApi(RxHttp.postForm(getBaseUrl() + SQUARE_POST_UPDAOWN_PICLIST))
                .addFile("file", file)
                .asResponseList(UpDownFileResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }
    /**
     * 3.1 广场是否有新消息
     *
     * @param oberver
     */
    public void getISHasNews(BaseObserver<Integer> oberver) {
        // The reply body is parsed as an Integer.
        getApi(RxHttp.get(getBaseUrl() + SQUARE_HAS_NEWS))
                .asResponse(Integer.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);

    }

    /**
     * 3.2广场点击新消息
     *
     * @param oberver
     */
    public void readNews(BaseObserver<String> oberver) {
        // Posts to the read-news path without adding any field.
        getApi(RxHttp.postJson(getBaseUrl() + SQUARE_READ_NEWS))
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);

    }

    /**
     * 3.3广场评论
     *
     * @param params      评论参数
     * @param oberver
     */
    public void publishComment(Map<String,Object> params,
                               BaseObserver<String> oberver) {
        // The comment's fields come entirely from params as the JSON body.
        getApi(RxHttp.postJson(getBaseUrl() + SQUARE_PUBLISH_COMMENT))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);

    }

    /**
     * 3.4.评论删除
     *
     * @param params      评论参数
     * @param oberver
     */
    public void deleteComment(Map<String,Object> params,
                              BaseObserver<String> oberver) {
        // Same map-to-JSON pattern as publishComment, sent to the comment-delete path.
        getApi(RxHttp.postJson(getBaseUrl() + SQUARE_DELETE_COMMENT))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);

    }


    /**
     * 3.4.文章删除
     *
     * @param params      文章参数
     * @param oberver
     */
    public void deletePost(Map<String,Object> params,
                           BaseObserver<Integer> oberver) {
        // Unlike deleteComment, the reply is parsed as an Integer rather than a String.
        getApi(RxHttp.postJson(getBaseUrl() + SQUARE_DELETE_POST))
                .add(params)
                .asResponse(Integer.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);

    }
}
