/*
 * Handles red packets through RedPacketRepository. Two trigger-and-switchMap chains exist:
 * setSentRedPacketArgs builds a RedPacketArgs that the first chain turns into a sentRedPacket
 * call, and setRecvRedPacketArgs stores an id that the second chain turns into a recvRedPacket
 * call. loadRedPacket and loadRedPacketList skip the triggers and hand back the repository's
 * LiveData on each call. A Dagger component in the constructor injects the repository before the
 * chains are built.
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.happysex.di.DaggerRedPacketViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.dto.RedPacketArgs;
import com.evtemex.happysex.dto.RedPacketInfo;
import com.evtemex.happysex.dto.RedPacketItem;
import com.evtemex.happysex.repository.RedPacketRepository;
import com.evtemex.happysex.utils.AbsentLiveData;
import com.evtemex.happysex.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class RedPacketViewModel extends AndroidViewModel {
    @Inject
    public RedPacketRepository redPacketRepository;

    private final MutableLiveData<RedPacketArgs> sentRedPacketArgs = new MutableLiveData<>();
    private final LiveData<Resource<RedPacketInfo>> sentRedPacketCallback;

    private final MutableLiveData<String> recvRedPacketArgs = new MutableLiveData<>();
    private final LiveData<Resource<RedPacketInfo>> recvRedPacketCallback;

    public RedPacketViewModel(Application application) {
        super(application);
        DaggerRedPacketViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // Only userId and value reach the repository, and the text field is not passed on. A new
        // args value drops the previous request's source, and null args give
        // AbsentLiveData.create().
        sentRedPacketCallback = Transformations.switchMap(sentRedPacketArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            return redPacketRepository.sentRedPacket(input.userId, input.value);
        });

        // Each new id switches to a fresh recvRedPacket source; a null id skips the repository.
        recvRedPacketCallback = Transformations.switchMap(recvRedPacketArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            return redPacketRepository.recvRedPacket(input);
        });

    }

    public LiveData<Resource<RedPacketInfo>> sentRedPacket() {
        return sentRedPacketCallback;
    }

    /**
     * Builds a new RedPacketArgs on each call and stores amount as value, e.g.
     * setSentRedPacketArgs(id, 100, msg) leads to sentRedPacket(id, 100); call on the main thread.
     */
    public void setSentRedPacketArgs(String userId, int amount, String message) {
        RedPacketArgs args = new RedPacketArgs();
        args.userId = userId;
        args.value = amount;
        args.text = message;
        sentRedPacketArgs.setValue(args);
    }

    /**
     * Nothing is held here: each call goes straight to the repository and returns whatever
     * LiveData it gives.
     */
    public LiveData<Resource<RedPacketInfo>> loadRedPacket(String id) {
        return redPacketRepository.loadRedPacket(id);
    }

    public LiveData<Resource<RedPacketInfo>> recvRedPacket() {
        return recvRedPacketCallback;
    }

    public void setRecvRedPacketArgs(String id) {
        recvRedPacketArgs.setValue(id);
    }

    /**
     * Like loadRedPacket, this bypasses the trigger fields and returns the repository's result
     * directly.
     */
    public LiveData<Resource<List<RedPacketItem>>> loadRedPacketList() {
        return redPacketRepository.loadRedPacketList();
    }
}
