/*
 * Loads and holds the data for a home screen with two lists: a recommended list read from a
 * bundled JSON asset and a liked list stored as JSON in MMKV under the key
 * SP_COMMON_SQUARE_SEARCH_HISTORY. getContactsList first fetches contacts from the network and
 * keeps them in contactsList. It then calls getHomeData or getLikeData, which mark entries as
 * friends when their nickname matches a contact nick. Parsing runs on the RxJava io scheduler, and
 * results arrive on the main thread, where they are posted to LiveDataWrap fields and copied into
 * plain lists. addLikeData, removeLikeData and isLike read and rewrite the stored liked list
 * synchronously, and updateDeleteFriend re-runs the contact fetch when a removed friend id appears
 * in the current list.
 */
package com.im.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.im.api.ContactsApi;
import com.im.bean.ContactsBean;
import com.im.bean.ContactsResponseBean;
import com.im.bean.HomeBean;
import com.im.bean.HomeDetailImageBean;
import com.im.fragment.HomeIndexFragment;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.util.MmkvUtils;
import com.im.framework.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataWrap;

public class HomeVM extends BaseViewModel {
    /**
     * Observable recommended list; posted by getHomeData with either the parsed list or an error.
     */
    public LiveDataWrap<List<HomeBean>> homeBeans = new LiveDataWrap<>();
    /**
     * Plain copy of the last recommended list delivered on the main thread; updateDeleteFriend
     * scans a snapshot of it.
     */
    public List<HomeBean> homeDatas = new ArrayList<>();
    public LiveDataWrap<List<HomeBean>> likeHomeBeans = new LiveDataWrap<>();
    /**
     * Plain copy of the last non-empty liked list; an empty result posts an error and leaves this
     * list unchanged.
     */
    public List<HomeBean> likeHomeDatas = new ArrayList<>();
    public LiveDataWrap<List<HomeDetailImageBean>> imagePaths = new LiveDataWrap<>();
    /**
     * Contacts from the last successful fetch; getHomeData and getLikeData match entries against
     * it by nickname.
     */
    public List<ContactsBean> contactsList = new ArrayList<>();

    private final ContactsApi mContactsApi = new ContactsApi();

    public HomeVM(Application application) {
        super(application);
    }

    /**
     * type selects which list is rebuilt after the fetch; a value other than HOME_RECOMMEND or
     * HOME_LIKE still refreshes contactsList but loads and posts nothing.
     */
    public void getContactsList(int type) {
//        从网络加载联系人列表
        mContactsApi.getContactsList(1, 10000, new BaseObserver<ContactsResponseBean>(this) {
            @Override
            public void onSuccess(ContactsResponseBean dataBean) {
                contactsList.clear();
                // Replaces the previous contacts rather than merging, so a friend removed on the
                // server stops matching in the next load.
                contactsList.addAll(dataBean.getRecords());
                if (type == HomeIndexFragment.HOME_RECOMMEND) {
                    getHomeData();
                } else if (type == HomeIndexFragment.HOME_LIKE) {
                    getLikeData();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure contactsList keeps its old content, and only the LiveDataWrap for the
                // requested type receives the error, with code 0 instead of the server code.
                if (type == HomeIndexFragment.HOME_RECOMMEND) {
                    homeBeans.postError(0, msg);
                } else if (type == HomeIndexFragment.HOME_LIKE) {
                    likeHomeBeans.postError(0, msg);
                }
            }
        });
    }


    public void getHomeData() {
        // Copied on the calling thread so the background loop reads a fixed list even if a later
        // getContactsList clears and refills contactsList meanwhile.
        List<ContactsBean> contacts = new ArrayList<>(contactsList);
        Observable.create((ObservableOnSubscribe<List<HomeBean>>) emitter -> {
                    try {
                        InputStream is = getApplication().getAssets().open("huawei/home.json");
                        // Sizes the buffer from available() and decodes it as UTF-8 after one read
                        // call; any IOException or parse error falls through to onError below.
                        byte[] buffer = new byte[is.available()];
                        is.read(buffer);
                        is.close();
                        String json = new String(buffer, "UTF-8");
                        Gson gson = new Gson();
                        TypeToken<List<HomeBean>> typeToken = new TypeToken<List<HomeBean>>() {
                        };
                        List<HomeBean> dataList = gson.fromJson(json, typeToken.getType());
                        //查找并设置是否为好友
                        for (HomeBean item : dataList) {
                            for (ContactsBean contactsBean : contacts) {
                                // The first contact whose nick equals the item's nickname wins;
                                // the item takes that contact's friendId, which updateDeleteFriend
                                // later compares against deleted ids.
                                if (item.getNickname().equals(contactsBean.getNick())) {
                                    item.setFriend(true);
                                    item.setFriendId(contactsBean.getFriendId());
                                    break;
                                }
                            }
                        }
                        emitter.onNext(dataList);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to onScopeStart of the base view model, as
                        // getLikeData and getImagesPath also do.
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(List<HomeBean> value) {
                        // An empty parsed list is posted as data here, unlike getLikeData, which
                        // turns an empty result into an error.
                        homeBeans.postData(value);
                        homeDatas.clear();
                        homeDatas.addAll(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                        homeBeans.postError(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public void getLikeData() {
        Observable.create((ObservableOnSubscribe<List<HomeBean>>) emitter -> {
                    try {
                        // The liked list is stored as a JSON array of HomeBean; Gson returns null
                        // for a missing or empty value, which the null check below turns into an
                        // empty list.
                        String json = MmkvUtils.getString("SP_COMMON_SQUARE_SEARCH_HISTORY");
                        Gson gson = new Gson();
                        TypeToken<List<HomeBean>> typeToken = new TypeToken<List<HomeBean>>() {
                        };
                        List<HomeBean> dataList = gson.fromJson(json, typeToken.getType());
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        //查找并设置是否为好友
                        for (HomeBean item : dataList) {
                            // Resets the flag first because the stored entries keep the friend
                            // state saved with them, so an entry whose contact is gone would
                            // otherwise stay marked. Only the flag is set here; friendId keeps its
                            // stored value.
                            item.setFriend(false);
                            for (ContactsBean contactsBean : contactsList) {
                                if (item.getNickname().equals(contactsBean.getNick())) {
                                    item.setFriend(true);
                                    break;
                                }
                            }
                        }
                        emitter.onNext(dataList);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(List<HomeBean> value) {
                        // An empty liked list is reported as an error with the message "暂无数据", so
                        // the view can show its empty state through the error path.
                        if (value == null || value.isEmpty()) {
                            likeHomeBeans.postError(0, "暂无数据");
                            return;
                        }
                        likeHomeDatas.clear();
                        likeHomeDatas.addAll(value);
                        likeHomeBeans.postData(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                        likeHomeBeans.postError(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Read, append, write back: the whole stored array is parsed, the bean is added at the end and
     * everything is serialized again. The id is not checked, so adding the same bean twice stores
     * two entries.
     */
    public void addLikeData(HomeBean homeBean) {
        List<HomeBean> list = new ArrayList<>();
        String json = MmkvUtils.getString("SP_COMMON_SQUARE_SEARCH_HISTORY");
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            TypeToken<List<HomeBean>> typeToken = new TypeToken<List<HomeBean>>() {
            };
            // If the stored value exists but parses to null, the add on the next line throws; an
            // empty or missing value starts from a new list.
            list = gson.fromJson(json, typeToken.getType());
        }
        list.add(homeBean);
        MmkvUtils.put("SP_COMMON_SQUARE_SEARCH_HISTORY", new Gson().toJson(list));
    }

    /**
     * Same read-modify-write cycle as addLikeData; if nothing matches, the unchanged list is
     * written back.
     */
    public void removeLikeData(HomeBean homeBean) {
        List<HomeBean> list = new ArrayList<>();
        String json = MmkvUtils.getString("SP_COMMON_SQUARE_SEARCH_HISTORY");
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            TypeToken<List<HomeBean>> typeToken = new TypeToken<List<HomeBean>>() {
            };
            list = gson.fromJson(json, typeToken.getType());
        }
        //删除与homeBean对象的id相同的对象
        for (int i = 0; i < list.size(); i++) {
            // Entries are matched by id, not by object identity, because the stored beans are new
            // objects each time the JSON is parsed; only the first match is removed.
            if (list.get(i).getId().equals(homeBean.getId())) {
                list.remove(i);
                break;
            }
        }
        MmkvUtils.put("SP_COMMON_SQUARE_SEARCH_HISTORY", new Gson().toJson(list));
    }

    public void getImagesPath(HomeBean home) {
        Observable.create((ObservableOnSubscribe<List<HomeDetailImageBean>>) emitter -> {
                    // This local list hides the imagePaths field only inside the lambda; onNext
                    // below posts to the field.
                    List<HomeDetailImageBean> imagePaths = new ArrayList<>();
                    try {
                        String[] files = getApplication().getAssets().list(StringUtil.format("huawei/images/%s", home.getId()));
                        if (files != null && files.length > 0) {
                            for (String file : files) {
                                String path = StringUtil.format("file:///android_asset/huawei/images/%s/%s", home.getId(), file);
                                imagePaths.add(new HomeDetailImageBean(path));
                            }
                        } else {
                            // A missing or empty folder is not an error: an empty list is still
                            // emitted and posted as data.
                            Log.w("HomeDataAdapter", "No images found in assets for ID: " + home.getId());
                        }
                        emitter.onNext(imagePaths);
                        emitter.onComplete();
                    } catch (IOException e) {
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeDetailImageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(List<HomeDetailImageBean> images) {
                        imagePaths.postData(images);
                    }

                    @Override
                    public void onError(Throwable e) {
                        imagePaths.postError(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Parses the stored liked list on every call and returns true if any entry has the same id; a
     * missing or empty stored value gives false.
     */
    public boolean isLike(HomeBean homeDetailBean) {
        List<HomeBean> list = new ArrayList<>();
        String json = MmkvUtils.getString("SP_COMMON_SQUARE_SEARCH_HISTORY");
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            TypeToken<List<HomeBean>> typeToken = new TypeToken<List<HomeBean>>() {
            };
            list = gson.fromJson(json, typeToken.getType());
        }
        for (HomeBean homeBean : list) {
            if (homeBean.getId().equals(homeDetailBean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 联系人变化后刷新数据
     */
    public void updateDeleteFriend(int mType, List<String> friendIds) {
        // Snapshots are taken on the calling thread so the background scan reads a fixed list
        // while the live lists may be replaced by a reload.
        List<HomeBean> homeSnapshot = new ArrayList<>(homeDatas);
        List<HomeBean> likeSnapshot = new ArrayList<>(likeHomeDatas);
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        if (mType == HomeIndexFragment.HOME_RECOMMEND) {
                            for (HomeBean homeBean : homeSnapshot) {
                                for (String id : friendIds) {
                                    // Blank friend ids are skipped, so entries never matched to a
                                    // contact cannot trigger a reload. The break stops at one
                                    // emission per entry, but each matching entry still emits
                                    // once.
                                    if (!TextUtils.isEmpty(homeBean.getFriendId()) && homeBean.getFriendId().equals(id)) {
                                        emitter.onNext(1);
                                        break;
                                    }
                                }
                            }
                        } else if (mType == HomeIndexFragment.HOME_LIKE) {
                            for (HomeBean homeBean : likeSnapshot) {
                                for (String id : friendIds) {
                                    if (!TextUtils.isEmpty(homeBean.getFriendId()) && homeBean.getFriendId().equals(id)) {
                                        emitter.onNext(1);
                                        break;
                                    }
                                }
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer value) {
                        // Each emitted value starts a full contact fetch and list rebuild for
                        // mType, so two affected entries lead to two fetches; no match means no
                        // reload.
                        getContactsList(mType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Scan failures are only logged; neither LiveDataWrap receives an error
                        // from this method.
                        Log.e("HomeVM", "Error: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }
}
