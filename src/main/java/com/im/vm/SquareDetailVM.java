/*
 * Drives a post detail view: loading the post, praising and unpraising, and publishing and
 * deleting comments. Each operation reports through its own LiveDataWrap, so observers can tell
 * the replies apart. mFrom is fixed at construction, through Factory or the one-argument
 * constructor, while mType changes through setType; both feed small predicates that decide what
 * the view shows. getWanStr formats view counts.
 */
package com.im.vm;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.im.api.SquareApi;
import com.im.bean.SquareBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

import livedata.LiveDataWrap;

public class SquareDetailVM extends BaseViewModel {

    /**
     * Option values for clickorCanclePraise. POST_COMMET also equals the mType value for which
     * isComment returns true.
     */
    public static final int POST_COMMET = 0;
    public static final int POST_PRAISE = 1;

    public LiveDataWrap<SquareBean> squareBeans = new LiveDataWrap<>();
    public LiveDataWrap<String> clickPraise = new LiveDataWrap<>();
    public LiveDataWrap<String> canclePraise = new LiveDataWrap<>();

    public LiveDataWrap<String> publishCommentResult = new LiveDataWrap<>();
    public LiveDataWrap<String> deleteCommentResult = new LiveDataWrap<>();

    private final SquareApi mSquareApi = new SquareApi();

    /**
     * Stays 0 when the one-argument constructor is used, which makes isRecommend true.
     */
    public int mFrom = 0;

    public int mType = 0;

    public SquareDetailVM(Application application) {
        super(application);
    }

    /**
     * Takes Integer rather than int so that Factory can find this constructor by reflection with
     * Integer.class. A null from would throw on unboxing.
     */
    public SquareDetailVM(Application application, Integer from) {
        super(application);
        this.mFrom = from;
    }


    public void getSquareDetial(int postId) {
        mSquareApi.getSquareDetial(postId, new BaseObserver<SquareBean>(this) {
            @Override
            public void onSuccess(SquareBean squareBeans) {
                SquareDetailVM.this.squareBeans.postData(squareBeans);
            }

            @Override
            public void onFailed(int code, String msg) {
                SquareDetailVM.this.squareBeans.postError(code, msg);
            }
        });
    }


    /**
     * Each answer is routed by the option of the call that sent it. Any value other than
     * POST_PRAISE routes results to canclePraise.
     */
    public void clickorCanclePraise(HashMap<String, Object> params, int option) {
        mSquareApi.clickorCanclePraise(params, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                if (option == POST_PRAISE) {
                    clickPraise.postData(s);
                } else {
                    canclePraise.postData(s);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (option == POST_PRAISE) {
                    clickPraise.postError(code, msg);
                } else {
                    canclePraise.postError(code, msg);
                }
            }
        });
    }

    public void loadData(int postId) {
        getSquareDetial(postId);
    }


    public void publishComment(int postId, String content) {
        HashMap<String, Object> params = new HashMap<>();
        // The comment is sent as a params map with the keys postId and discussContent.
        params.put("postId", postId);
        params.put("discussContent", content);
        mSquareApi.publishComment(params, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                publishCommentResult.postData(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                publishCommentResult.postError(code, msg);
            }
        });
    }


    public void deleteComment(List<Integer> ids) {
        HashMap<String, Object> params = new HashMap<>();
        // The whole id list goes under one key, so several comments are deleted by one request and
        // reported by one result.
        params.put("discussIdList", ids);

        mSquareApi.deleteComment(params, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                deleteCommentResult.postData(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                deleteCommentResult.postError(code, msg);
            }
        });
    }


    public String getWanStr(int num) {
        String numberStr = String.format("%s次浏览", num);
        // Counts above 9999 are divided by 10000 and rounded half-up to one decimal. For example,
        // 12345 becomes 1.2345 and then 1.2, giving "1.2次浏览"; 10000 gives "1.0次浏览", while 9999
        // stays "9999次浏览".
        if (num > 9999) {
            BigDecimal decimal = BigDecimal.valueOf(num).movePointLeft(4)
                    .setScale(1, RoundingMode.HALF_UP);
            numberStr = String.format("%s次浏览", decimal.floatValue());
        }
        return numberStr;
    }


    public boolean isRecommend() {
        return mFrom == 0;
    }

    public boolean isShowMeRecommedPassPart() {
        // True for from values 0, 1 and 3; any other value, such as 2, returns false.
        return (mFrom == 1 || mFrom == 0 || mFrom == 3);
    }


    public boolean isComment() {
        // mType starts at 0, so a new view model reports true here until setType changes it.
        return mType == 0;
    }

    public void setType(int index) {
        mType = index;
    }

    /**
     * Shows the empty state with the given text, then replaces its image with the square empty
     * image.
     */
    public void showEmptyData(PlaceholderView placeholderView, String mTipContent) {
        placeholderView.showEmpty(mTipContent);
        placeholderView.setEmptyImage(R.mipmap.ic_square_empty);
    }

    public static class Factory implements ViewModelProvider.Factory {
        public Application application;
        public int mFrom;

        public Factory(Application application, int from) {
            this.application = application;
            this.mFrom = from;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Looks up a constructor taking Application and Integer on the requested class,
                // with mFrom boxed. A class without one, or any failure while constructing, is
                // rethrown as a RuntimeException that names the class.
                return modelClass.getConstructor(Application.class, Integer.class).newInstance(application, mFrom);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

}
