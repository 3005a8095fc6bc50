/*
 * Starts physical device configuration detection for the caller's map through the
 * IPhyDeviceConfigHelper found by Lookup, wrapping the callback in a PhyDetectPullCallBack. It
 * passes ClientInfoFactory.create(0) and an empty int array. Ice and permission exceptions are
 * only printed, so the caller learns of such failures only through the callback, if at all.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.common.data.boardsyn.IPhyDeviceConfigHelper;
import com.welmerex.interfaces.cm.IReplaceShelfHelper;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.NoPermissionException;

import java.util.List;
import java.util.Map;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

public class ReplaceShelfHelper implements IReplaceShelfHelper {

    @Override
    public void queryDeviceShelf(Map<Integer, List<Integer>> map, IReplaceShelfHelper.IReplaceShelfCallback callback) {
        IPhyDeviceConfigHelper lookup = Lookup.getDefault().lookup(IPhyDeviceConfigHelper.class);
        PhyDetectPullCallBack phyDetectPullCallBack = new PhyDetectPullCallBack(callback);
        try {
            lookup.startDetectPhyConfig(ClientInfoFactory.create(0), map, new int[0], phyDetectPullCallBack);
        } catch(IceException ex) {
            Exceptions.printStackTrace(ex);
        } catch(NoPermissionException ex) {
            Exceptions.printStackTrace(ex);
        }
        
    }
}
