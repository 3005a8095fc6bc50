/*
 * Keeps a local cache of named system properties backed by a remote property store, with values
 * sent as byte arrays. Reads fill the cache lazily through ReadProperty, and add, update and
 * remove go out through the matching remote calls. The inner PropertyProcess subscriber also
 * refreshes the cache: it decodes add, modify and remove notices from the property change topic
 * and fires them to registered PropertyChangeListeners. Values are Java-serialized before sending
 * unless they are already byte arrays.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.StringSeqHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.LogUtil;
import com.welmerex.interfaces.ICurrentUser;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.core.ISystemProperty;
import com.welmerex.interfaces.table.SelectItem;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.fc.filedb.ObjectByteArrayOutputStream;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.PropertyMapIceHolder;

public class AnmSystemProperty implements ISystemProperty {
	/**
	 * Listeners added here receive the "add", "update" and "remove" events fired by
	 * PropertyProcess.
	 */
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	private RpcTransHelper helper = new RpcTransHelper(true);
	private Logger logger = Logger.getLogger(AnmSystemProperty.class);
	/**
	 * Cache shared by the public methods and the subscriber callback. A key maps to null when the
	 * store holds an empty value.
	 */
	private Map<String, Serializable> property = new HashMap<String, Serializable>();
	/**
	 * Subscribing here builds a ClientInfoBean from the current user, so a logged-in user must be
	 * available when this object is created.
	 */
	public AnmSystemProperty() {
		 AbstractProcesser abstractProcesser = new PropertyProcess();
		 abstractProcesser.startSubscrib("0");
	}
	@Override
	public void addPropertyListener(PropertyChangeListener propertyChangeListener) {
		 propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
	}

	@Override
	public void removePropertyListener(PropertyChangeListener propertyChangeListener) {
		 propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
	}

	@Override
	public Serializable getProperty(String key) {
		// A key the store lacks is never cached, so each such lookup repeats the remote read and
		// returns null. A key stored with an empty value is cached as null and not read again.
		if(!property.containsKey(key)){
			List<String> keys = new ArrayList<String>();
			keys.add(key);
			this.readProperty(keys);
		}
	    return property.get(key);
	}

	@Override
	public void removeProperty(String key) {
		List<String> keys = new ArrayList<String>();
		keys.add(key);
		// The cache entry is dropped only after the remote delete succeeds; a failure is only
		// logged.
		ErrorCode errorCode = rpcRemoveProperty(keys);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			String msg = ErrorCodeUtil.getErrorCodeMsg(errorCode);
			logger.error(msg);
		}else{
			property.remove(key);
		}
	}

	@Override
	public ErrorCode addProperty(String key, Serializable value) {
		Map<String, byte[]> values = new HashMap<String, byte[]>();
		try 
	    {
		// Byte arrays are sent as they are; any other value is Java-serialized. On IOException the
		// stack trace is printed and the map is left without the key.
		if(value instanceof byte[]){
		    values.put(key, (byte[])value);
		}else{
		    values.put(key, ObjectByteArrayOutputStream.serialize(value).toByteArray());
		    }
	    } catch(IOException ex) 
	    {
		Exceptions.printStackTrace(ex);
	    }
		// Existence is checked with a separate remote read, and an existing key goes to
		// updateProperty, which serializes the value again. Neither path writes the cache here; it
		// changes when the subscriber receives the matching notice.
		if(!containProperty(key)){
			ErrorCode errorCode = rpcAddProperty(values);
			if(!ErrorCodeUtil.isSuccess(errorCode)){
				// A failed add shows an alert, while a failed update or remove is only logged.
				ErrorCodeUtil.showAlertMsg(errorCode);
			}
		    return errorCode;
		}else{
			return updateProperty(key, value);
		}
	}

	@Override
	public ErrorCode updateProperty(String key, Serializable value) {
		Map<String, byte[]> values = new HashMap<String, byte[]>();
		try 
	    {
		if(value instanceof byte[]){
		    values.put(key, (byte[])value);
		}else{
		    values.put(key, ObjectByteArrayOutputStream.serialize(value).toByteArray());
		    }
	    } catch(IOException ex) 
	    {
		Exceptions.printStackTrace(ex);
	    }
		ErrorCode errorCode = rpcModifyProperty(values);
		if(!ErrorCodeUtil.isSuccess(errorCode)){
			String msg = ErrorCodeUtil.getErrorCodeMsg(errorCode);
			logger.error(msg);
		}
		return errorCode;
	}
	
	/**
	 * Each write helper wraps its argument in an Ice holder and calls the named unmglobalservice
	 * operation. Only the returned status is used; the out holder is not read.
	 */
	private  ErrorCode rpcAddProperty(Map<String, byte[]> values){
		PropertyMapIceHolder holder = new PropertyMapIceHolder();
		PropertyMapIceHolder outHolder = new PropertyMapIceHolder();
		holder.value = values;
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "AddProperty", holder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	private  ErrorCode rpcModifyProperty(Map<String, byte[]> values){
		PropertyMapIceHolder holder = new PropertyMapIceHolder();
		PropertyMapIceHolder outHolder = new PropertyMapIceHolder();
		holder.value = values;
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "ModifyProperty", holder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	private  ErrorCode rpcRemoveProperty(List<String> keys){
		StringSeqHolder holder = new StringSeqHolder();
		StringSeqHolder outHolder = new StringSeqHolder();
		holder.value = keys.toArray(new String[keys.size()]);
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "DeleteProperty", holder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
	}
	private  ErrorCode readProperty(List<String> keys){
		StringSeqHolder holder = new StringSeqHolder();
		holder.value = keys.toArray(new String[keys.size()]);
		PropertyMapIceHolder outHolder = new PropertyMapIceHolder();
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "ReadProperty", holder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		if(ErrorCodeUtil.isSuccess(errorCode)){
			// Only keys present in the reply are cached; keys missing from it stay uncached.
			for (Map.Entry<String, byte[]> entry : outHolder.value.entrySet()) {
				if(entry.getValue()!=null && entry.getValue().length!=0){
					try {
						// Bytes are first read as a Java-serialized object.
						// StreamCorruptedException means they are not one, so the raw bytes are
						// cached, matching addProperty sending byte arrays unchanged. Other read
						// errors are logged and the key is skipped.
						property.put(entry.getKey(), (Serializable) ObjectByteArrayOutputStream.getObject(entry.getValue()));
					} catch (ClassNotFoundException ex) {
						LogUtil.error(ex);
					} catch (StreamCorruptedException ex){
						property.put(entry.getKey(), entry.getValue());
					} catch (IOException ex) {
						LogUtil.error(ex);
					}
				}else{
					// Null or zero-length values are cached as null so the key counts as loaded.
					property.put(entry.getKey(), null);
				}
			}
		}
		return errorCode;
	}
	private boolean containProperty(String key){
		StringSeqHolder holder = new StringSeqHolder();
		holder.value = new String[]{key};
		PropertyMapIceHolder outHolder = new PropertyMapIceHolder();
		ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "ReadProperty", holder, 0, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
		ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
		// True only when the call succeeds and the reply map holds the key, even if its value is
		// empty.
		if(ErrorCodeUtil.isSuccess(errorCode) && outHolder.value!=null && outHolder.value.containsKey(key)){
			return true;
		}
		return false;
	}
	private ClientInfoBean create(int accessId) {
        ClientInfoBean clientInfoBean = new ClientInfoBean();
        // The chain below has no null checks, so an ICurrentUser with a current user, online info
        // and user info is required.
        ICurrentUser currentUser = Lookup.getDefault().lookup(ICurrentUser.class);
        clientInfoBean.setAccessId(accessId);
        clientInfoBean.setAreaUserGroupId(currentUser.getCurrentUserInfo().getiAreaUserGroupId());
        clientInfoBean.setLoginIndex(currentUser.getCurrentUserInfo().getOnlineUserInfo().getLoginIndex());
        clientInfoBean.setUserId(currentUser.getCurrentUserInfo().getUserInfo().getUserId());
        clientInfoBean.setClientIP(currentUser.getCurrentUserInfo().getOnlineUserInfo().getClientIp());
        clientInfoBean.setUserName(currentUser.getCurrentUserInfo().getUserInfo().getUserName());
        clientInfoBean.setUserType(currentUser.getCurrentUserInfo().getUserType());
        return clientInfoBean;
    }
	
	class PropertyProcess extends AbstractProcesser {
		
		public PropertyProcess() {
			setClientInfoBean(create(0));
		}

		@Override
		public void startSubscrib(String... matchs) {
			String subscriberName = "";
			String topic ="property_change_topic";
			int serialNo = -1;
			
			// The first match string is the starting serial number: the constructor passes "0",
			// and -1 is used when none is given.
			if(matchs.length>0)
				serialNo = Integer.parseInt(matchs[0]);
			subscriber(this, topic, subscriberName,
					getClientInfoBean().getLoginIndex(), serialNo);
		}

		@Override
		protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
			// m_iThisSubType is inherited from AbstractProcesser and selects the payload: 1001 and
			// 1002 carry a property map, and 1003 carries a list of removed keys. Other subtypes
			// are ignored.
			if(m_iThisSubType == 1001){//add
				RawSerializeTool tool = new RawSerializeTool();
				PropertyMapIceHolder holder = new PropertyMapIceHolder();
				tool.load(inStream, holder, IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE);
				for (Map.Entry<String, byte[]> entry : holder.value.entrySet()) {
					try {
						// Only StreamCorruptedException is caught here; other decoding exceptions
						// leave the loop and propagate out of onRecv.
						property.put(entry.getKey(), (Serializable) ObjectByteArrayOutputStream.getObject(entry.getValue()));
					} catch (StreamCorruptedException ex){
						property.put(entry.getKey(), entry.getValue());
					} 
					// The event's new SelectItem carries the raw bytes, not the decoded value now
					// in the cache.
					propertyChangeSupport.firePropertyChange("add", new SelectItem(entry.getKey(), ""), new SelectItem(entry.getKey(), entry.getValue()));
				}
			    return;
			}else if(m_iThisSubType==1002){//modify
				RawSerializeTool tool = new RawSerializeTool();
				PropertyMapIceHolder holder = new PropertyMapIceHolder();
				tool.load(inStream, holder, IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE);
				for (Map.Entry<String, byte[]> entry : holder.value.entrySet()) {
					// The previous cached value is read before it is overwritten so it can serve
					// as the event's old value. It is null if the key was never cached.
					Serializable oldValue = property.get(entry.getKey());
					try {
						property.put(entry.getKey(), (Serializable) ObjectByteArrayOutputStream.getObject(entry.getValue()));
					} catch (StreamCorruptedException ex){
						property.put(entry.getKey(), entry.getValue());
					} 
					propertyChangeSupport.firePropertyChange("update", new SelectItem(entry.getKey(), oldValue), new SelectItem(entry.getKey(), entry.getValue()));
				}
			    return;
			}else if(m_iThisSubType==1003){//remove
				RawSerializeTool tool = new RawSerializeTool();
				StringSeqHolder holder = new StringSeqHolder();
				tool.load(inStream, holder, IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
						IIntPaddingHolder.VALUE);
				for (String key : holder.value) {
					// The removed cache value, or null, becomes the old value of the SelectItem
					// event.
					Serializable oldValue = property.remove(key);
					propertyChangeSupport.firePropertyChange("remove", key, key);
					propertyChangeSupport.firePropertyChange("remove", new SelectItem(key, oldValue), new SelectItem(key, ""));
				}
			    return;
			}
		}
		
	}
}
