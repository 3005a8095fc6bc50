package com.welmerex.msgprocess.adapters;

import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.interfaces.IPullCallable;

/**
 * Conversions shared by the helpers of this module.
 */
public class CommonEntityAdapter {

    /**
     * The client's handle on a pull call: its id is the topic that the processor's records come
     * on, and cancelling it cancels the processor.
     */
    public static IPullCallable convertPullCallProcessor(final PullCallProcessorBase processor) {
        // getId reads the processor's topic on every call, so the id follows the processor.
        return new IPullCallable() {
            @Override
            public String getId() {
                return processor.getTopicName();
            }

            @Override
            public void cancel() {
                processor.cancel();
            }
        };
    }
}
