/*
 * Produces the category names and slugs for each category kind and hands them to the attached view
 * through showCategories, all within loadCategories. Letters, languages and machines are fixed
 * lists whose names double as slugs. Volumes and topics come from the data manager.
 */
package com.fenrotor.masokaraoke.ui.fragment.top;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;

import javax.inject.Inject;

public class TopPresenter extends BasePresenter<TopMvpView> {
    @Inject
    TopPresenter(DataManager dataManager) {
        super(dataManager);
    }

    void loadCategories(TopFragment.ListTop listTop) {
        // The view must already be attached. A null listTop throws at the switch.
        checkViewAttached();
        switch (listTop) {
            case ALPHABET:
                String[] alphabets = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z".split(" ");
                getView().showCategories(alphabets, alphabets);
                break;
            case VOL:
                String[] vols = dataManager.getVols();
                String[] volName = new String[vols.length];
                for (int i = 0; i < vols.length; i++) {
                    // Each volume keeps its raw value as the slug and gets a prefixed display
                    // name, so "12" becomes "Vol 12".
                    volName[i] = "Vol " + vols[i];
                }
                getView().showCategories(volName, vols);
                break;
            case TOPIC:
                String[] topicNames = dataManager.getTopicNames();
                // Names and slugs come from two separate calls and are paired by index in
                // showCategories.
                String[] topicSlugs = dataManager.getTopicSlugs();
                getView().showCategories(topicNames, topicSlugs);
                break;
            case LANGUAGE:
                String[] languages = new String[]{"Tiếng Anh", "Hoa Phổ Thông", "Hoa Quảng Đông"};
                getView().showCategories(languages, languages);
                break;
            case MACHINE:
                String[] machines = new String[]{"Arirang", "Califonia"};
                getView().showCategories(machines, machines);
                break;
            default:
                break;
        }
    }
}
