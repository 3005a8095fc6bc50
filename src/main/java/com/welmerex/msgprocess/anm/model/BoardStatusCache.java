/*
 * Keeps each NE's board status list in a thread-safe map, so callers can store, read and drop
 * lists per NE or all at once.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.interfaces.anm.expansiontool.IBoardStatusCache;
import com.welmerex.interfaces.bean.cm.BoardStatusBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BoardStatusCache implements IBoardStatusCache {
	private final Map<Integer, List<BoardStatusBean>> boardStatusCache = new ConcurrentHashMap<Integer, List<BoardStatusBean>>();

	/**
	 * Returns null for an NE with nothing stored.
	 */
	public List<BoardStatusBean> getBoardStatusByNeId(int neId) {
		if (boardStatusCache.containsKey(neId)) {
			return boardStatusCache.get(neId);
		} else {
			return null;
		}
	}

	/**
	 * ConcurrentHashMap rejects null values, so storing a null list throws NullPointerException.
	 */
	@Override
	public void setBoardStatusByNeId(int neId, List<BoardStatusBean> boardStatusBean) {
		boardStatusCache.put(neId, boardStatusBean);
	}
	
	public void clearAll(){
		boardStatusCache.clear();
	}
	
	@Override
	public void clearByNeId(int neId) {
		if (boardStatusCache.containsKey(neId)) {
			boardStatusCache.remove(neId);
		}
	}
	
	public void updateBoardStatus(int neId) {

	}

}
