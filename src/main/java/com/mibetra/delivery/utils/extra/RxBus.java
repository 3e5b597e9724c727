/*
 * Implements a process-wide event bus keyed by tag. Each register call adds a new PublishSubject
 * to the tag's list and returns it. postEvent pushes content to every subject under that tag, and
 * unregister removes one subject, dropping the tag once its list is empty. post uses the event's
 * simple class name as the tag, which matches what RxManager.observe registers.
 */
package com.mibetra.delivery.utils.extra;

import androidx.annotation.NonNull;

import com.facebook.stetho.common.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {
    static class RxBusHelper {
        static RxBus instance = new RxBus();
    }

    public static synchronized RxBus getInstance() {
        return RxBusHelper.instance;
    }

    private RxBus() {
    }

    private ConcurrentHashMap<Object, List<Subject>> subjectMap = new ConcurrentHashMap();

    public RxBus subscribeOnMain(Observable<?> observable, Action1<Object> action) {
        // Errors are printed and swallowed. The bus itself is returned so calls can be chained.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action, (e) -> {
            e.printStackTrace();
        });
        return getInstance();
    }

    public <T> Observable<T> register(@NonNull Object tag) {
        List<Subject> subjectList = this.subjectMap.get(tag);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            this.subjectMap.put(tag, subjectList);
        }

        // A PublishSubject replays nothing, so a subscriber receives only events posted after it
        // subscribes.
        PublishSubject<T> subject = PublishSubject.create();
        subjectList.add(subject);
        LogUtil.d("register", tag + "  size:" + subjectList.size());
        return subject;
    }

    public void unregisterAll(@NonNull Object tag) {
        List<Subject> subjects = this.subjectMap.get(tag);
        if (subjects != null) {
            // Removes the whole list without completing the subjects, so their subscribers simply
            // stop receiving events.
            this.subjectMap.remove(tag);
        }

    }

    public RxBus unregister(@NonNull Object tag, @NonNull Observable<?> observable) {
        if (observable == null) {
            return getInstance();
        } else {
            List<Subject> subjects = this.subjectMap.get(tag);
            if (subjects != null) {
                // Removal uses equals, so the argument must be the exact subject register
                // returned. A wrapper such as the result of observeOn will not match.
                subjects.remove(observable);
                if (isEmptyList(subjects)) {
                    this.subjectMap.remove(tag);
                    LogUtil.d("unregister", tag + "  size:" + subjects.size());
                }
            }

            return getInstance();
        }
    }

    public static boolean isEmptyList(Collection<Subject> list) {
        return list == null || list.isEmpty();
    }

    public void post(@NonNull Object key) {
        // post(new Foo()) delivers to tag "Foo". Because tags are compared as objects, registering
        // with the Class itself would not receive it.
        postEvent(key.getClass().getSimpleName(), key);
    }

    public void postEvent(@NonNull Object tag, @NonNull Object content) {
        LogUtil.d("post", "eventName: " + tag);
        List<Subject> subjectList = this.subjectMap.get(tag);
        if (!isEmptyList(subjectList)) {
            for (Subject subject : subjectList) {
                // onNext runs on the posting thread, once per subject, in registration order.
                subject.onNext(content);
                LogUtil.d("onEvent", "eventName: " + tag);
            }
        }

    }

}
