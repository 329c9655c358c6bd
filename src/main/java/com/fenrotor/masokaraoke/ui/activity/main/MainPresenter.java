/*
 * Presenter for the main screen: it counts app openings to decide when to ask for a rating, stores
 * topic names and slugs fetched from the data layer, and builds the label and value lists for the
 * list-choice popup. Its persistent state lives in DataManager: the open counter, its limit, the
 * topic arrays and the volumes. The TOPIC option list therefore shows whatever loadTopics last
 * stored. The view is reached through getView().
 */
package com.fenrotor.masokaraoke.ui.activity.main;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.model.Topic;
import com.fenrotor.masokaraoke.data.remote.dto.TopicDto;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter  extends BasePresenter<MainMvpView> {

    @Inject
    MainPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Counts one opening per call and shows the rating dialog when the count equals the stored
     * limit.
     */
    void checkRateCounter(){
        long timesOpen = dataManager.getTimesOpen();
        long limitOpen = dataManager.getLimitOpen(25L);
        if(timesOpen == limitOpen){
            // The count resets to 1 and the limit grows by 5. Example: the count reaches 25
            // against a limit of 25, so the count becomes 1 and the limit 30, and the dialog shows
            // again after 29 more calls.
            dataManager.setTimesOpen(1);
            limitOpen += 5;
            dataManager.setLimitOpen(limitOpen);
            getView().showRateDialog();
        }else{
            timesOpen += 1;
            dataManager.setTimesOpen(timesOpen);
        }
    }

    void setCounter(Long limitOpen){
        dataManager.setLimitOpen(limitOpen);
    }

    /**
     * The topics are fetched on the io scheduler and delivered on the main thread. The
     * subscription is added to subscriptions. An error is only printed, so the topic arrays stored
     * earlier stay unchanged.
     */
    void loadTopics(){
        subscriptions.add(dataManager.getTopics().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(new Subscriber<TopicDto>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onCompleted() { }

            @Override
            public void onNext(TopicDto dto) { onTopicsLoaded(dto); }

            public void onTopicsLoaded( TopicDto dto) {
                List<Topic> items = dto.items;
                int itemSize = items.size();
                // Both arrays have one extra slot for a trailing "Remix" entry. Example: 3 topics
                // give arrays of 4, and index 3 holds "Remix". Names and slugs stay aligned index
                // by index, because showListOptions hands them out as a pair.
                String[] displayTopic = new String[itemSize+1];
                String[] slugTopic = new String[itemSize+1];
                for(int i = 0; i < itemSize; i++){
                    displayTopic[i] = items.get(i).displayName;
                    slugTopic[i] = items.get(i).slug;
                }
                displayTopic[itemSize] = "Remix";
                slugTopic[itemSize] = "Remix";
                dataManager.setTopicNames(displayTopic);
                dataManager.setTopicSlugs(slugTopic);
            }
        }));
    }

    void showListTopMenu(TopFragment.ListTop listTop){
        showListOptions(listTop, R.id.menu_more);
    }

    /**
     * Each case yields display labels and the matching values that are passed to the popup.
     * ALPHABET, LANGUAGE and MACHINE use one array for both. VOL prefixes each value, so "12" is
     * shown as "Vol 12".
     */
    void showListOptions(TopFragment.ListTop listTop, int menuId){
        checkViewAttached();
        String[] listDisplay,listVal;
        switch (listTop){
            case VOL:
                listVal = dataManager.getVols();
                listDisplay = new String[listVal.length];
                for(int i = 0; i < listVal.length; i++){
                    listDisplay[i] = "Vol " + listVal[i];
                }
                break;
            case TOPIC:
                listDisplay = dataManager.getTopicNames();
                listVal = dataManager.getTopicSlugs();
                break;
            case ALPHABET:
                listDisplay = listVal = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z".split(" ");
                break;
            case LANGUAGE:
                listDisplay = listVal = new String[]{"Tiếng Anh", "Hoa Phổ Thông", "Hoa Quảng Đông"};
                break;
            case MACHINE:
                listDisplay = listVal = new String[]{"Arirang", "Califonia"};
                break;
            default:
                // An enum value without a case returns here, so no popup is shown.
                return;
        }
        getView().showListPopup( listTop, listDisplay, listVal, menuId);
    }
}
