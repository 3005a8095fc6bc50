/*
 * Drives the user-custom-information helper through add, update, query and delete against
 * ServerStandIn, which keeps records in a TreeMap keyed by "userId/functionKey". Add and modify
 * share one answer that stores every record passed and echoes the array back as out-parameter 3.
 * Query returns the stored record for each condition it finds, and delete removes them. Each
 * step's result list is flattened by text() so that one string comparison checks ids, keys and
 * contents together, in the order the server returned them.
 */
package com.welmerex.msgprocess.anm.model.usercustominfors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.nm.usercustominfors.IUserCustomInforsHelper;
import com.welmerex.interfaces.nm.usercustominfors.bean.UserCustomInforCondition;
import com.welmerex.interfaces.nm.usercustominfors.bean.UserCustomInforData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.QueryConditionIce;
import unmapi.servicecfg.UserCustomDataIce;

class UserCustomInforsHelperTest {

    private final IUserCustomInforsHelper helper = Lookup.getDefault().lookup(IUserCustomInforsHelper.class);

    /**
     * Renders each item as "user/function=content", joined by commas; contents are decoded with
     * the platform charset, which suits the ASCII contents used here.
     */
    private static String text(List<UserCustomInforData> data) {
        List<String> texts = new ArrayList<String>();
        for (UserCustomInforData one : data) {
            texts.add(one.getCondition().getUserId() + "/" + one.getCondition().getFunctionKey() + "="
                    + new String(one.getUserCustomInforDataContent()));
        }
        return String.join(",", texts);
    }

    @Test
    void customInformationIsAddedUpdatedQueriedAndDeleted() {
        ServerStandIn.reset();
        // The server keeps each user's information by function and answers with what it stored or found.
        Map<String, UserCustomDataIce> stored = new TreeMap<String, UserCustomDataIce>();
        ServerStandIn.Answer store = call -> {
            for (UserCustomDataIce data : (UserCustomDataIce[]) call.arg(0)) {
                stored.put(data.iUserID + "/" + data.iFunctionKey, data);
            }
            // The echoed array is what the helper's result list is filled from, so the result
            // mirrors exactly the records just sent.
            call.out(3, call.arg(0));
            return new ErrorCodeIce(0, 0, "", "");
        };
        ServerStandIn.answer("unmservicecfg-1", "AddUserCustom", store);
        ServerStandIn.answer("unmservicecfg-1", "ModifyUserCustom", store);
        ServerStandIn.answer("unmservicecfg-1", "QueryUserCustom", call -> {
            List<UserCustomDataIce> found = new ArrayList<UserCustomDataIce>();
            for (QueryConditionIce condition : (QueryConditionIce[]) call.arg(0)) {
                if (stored.containsKey(condition.iUserID + "/" + condition.iFunctionKey)) {
                    found.add(stored.get(condition.iUserID + "/" + condition.iFunctionKey));
                }
            }
            call.out(3, found.toArray(new UserCustomDataIce[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmservicecfg-1", "DeleteUserCustom", call -> {
            for (QueryConditionIce condition : (QueryConditionIce[]) call.arg(0)) {
                stored.remove(condition.iUserID + "/" + condition.iFunctionKey);
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        // User 1 is the one logged in to the client.
        UserCustomInforCondition columns = new UserCustomInforCondition(1, 40);
        UserCustomInforCondition filter = new UserCustomInforCondition(1, 41);
        List<UserCustomInforData> result = new ArrayList<UserCustomInforData>();

        helper.addUserCustomInfors(List.of(new UserCustomInforData(columns, "name,ip".getBytes()),
                new UserCustomInforData(filter, "ne=5".getBytes())), result);
        // Both records come back in the order sent: the columns record (function 40), then the
        // filter record (41).
        assertEquals("1/40=name,ip,1/41=ne=5", text(result));
        helper.updateUserCustomInfors(List.of(new UserCustomInforData(columns, "name".getBytes())), result);
        // The result list now holds only the modified record, so the helper replaces its content
        // on each call rather than appending.
        assertEquals("1/40=name", text(result));

        List<byte[]> contents = new ArrayList<byte[]>();
        // Querying by function key 40 alone finds user 1's record with code 0, and its content is
        // the updated "name".
        assertEquals(0L, helper.queryUserCustomInfors(40, contents).getCode());
        assertEquals("name", new String(contents.get(0)));

        assertEquals(0L, helper.deleteUserCustomInfors(List.of(columns)).getCode());
        // After the columns record is deleted, a query for both conditions returns only the filter
        // record, since the server's query skips keys it no longer holds.
        helper.queryUserCustomInfors(List.of(columns, filter), result);
        assertEquals("1/41=ne=5", text(result));
    }
}
