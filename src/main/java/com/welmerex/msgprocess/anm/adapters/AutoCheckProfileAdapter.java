/*
 * Converts auto-check profile templates in both directions between the application-side
 * ProfileBean model and the Ice structures rooted at CheckTemplateIce. Each public method copies
 * the scalar fields, then walks a two-level map of integer keys to logic groups and hands every
 * group to a private helper. The helpers copy the group's relation, its parameter item with its
 * combo values, and its list of logic data entries. Combo values are strings on the bean side and
 * ints on the Ice side. Whether a template is default is not carried in the Ice structure; it is
 * derived from the index by isDefault. All methods are static and share no state.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.interfaces.anm.autocheck.CheckParaItem;
import com.welmerex.interfaces.anm.autocheck.ItemPair;
import com.welmerex.interfaces.anm.autocheck.LogicData;
import com.welmerex.interfaces.anm.autocheck.LogicGroup;
import com.welmerex.interfaces.anm.autocheck.ProfileBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unmapi.inspection.CheckParaItemIce;
import unmapi.inspection.CheckTemplateIce;
import unmapi.inspection.ItemPairIce;
import unmapi.inspection.LogicDataIce;
import unmapi.inspection.LogicGroupIce;

/**
 * 
 * 相关结构 CheckTemplateIce 与 ProfileBean 之间的转换
 *
 */
public class AutoCheckProfileAdapter {
	/**
	 * 将 ProfileBean转换为 CheckTemplateIce
	 * 
	 * @param bean
	 * @return
	 */
	public static CheckTemplateIce changeTemplateToIce(ProfileBean bean){
		
		// The Ice map is always created here, so the result has a non-null map even when the bean
		// has none.
		CheckTemplateIce ice = new CheckTemplateIce();
		
		ice.iIndex = bean.getIndex();
		ice.iType = bean.getType();
		ice.strName = bean.getName();
		ice.mapCmdParamLogicGroup = new HashMap<Integer, Map<Integer,LogicGroupIce>>();
		
		
		Map<Integer,Map<Integer,LogicGroup>> map =  bean.getCmdParamLogicGroup();
		
		// A bean without a group map yields an Ice template whose map is empty.
		if(map!=null){
			for (Map.Entry<Integer, Map<Integer, LogicGroup>> entry: map.entrySet()) {
				
				int key = entry.getKey();
				Map<Integer, LogicGroup> itemMap = entry.getValue();
				
				Map<Integer, LogicGroupIce> itemIce = new HashMap<Integer, LogicGroupIce>();
				
				for (Map.Entry<Integer, LogicGroup> itemEntry : itemMap.entrySet()) {
					
					int itemKey = itemEntry.getKey();
					LogicGroup logicGroup =  itemEntry.getValue();
					// Outer and inner keys are copied unchanged, so the Ice map has the same shape
					// as the bean map.
					LogicGroupIce groupIce = changeLogicGroupToIce(logicGroup);
					itemIce.put(itemKey, groupIce);
				}
				ice.mapCmdParamLogicGroup.put(key, itemIce);
			}
		}
		return ice;
	}

	// 固定的默认模板索引
    private static boolean isDefault(int index)
    {
    	
        // Only these four fixed indices count as default. For example, 0x01000002 gives true and
        // 0x01000004 gives false.
        if (index == 0x01000000)
        {
            return true;
        }
        if (index == 0x01000001)
        {
            return true;
        }
        if (index == 0x01000002)
        {
            return true;
        }
        if (index == 0x01000003)
        {
            return true;
        }
        return false;
    }

	/**
	 * 将 CheckTemplateIce 转换为 ProfileBean
	 * 
	 * @param ice
	 * @return
	 */
	public static  ProfileBean changeIceToTemplate(CheckTemplateIce ice){
		
		ProfileBean bean = new ProfileBean();
		
		bean.setIndex(ice.iIndex);
		bean.setName(ice.strName);
		bean.setType(ice.iType);
		// The default flag is recomputed from the index on every conversion, because the Ice
		// template has no field for it.
		bean.setDefault(isDefault(ice.iIndex));
		
		
		Map<Integer,Map<Integer,LogicGroupIce>> logicGroupIce = ice.mapCmdParamLogicGroup;
		
		Map<Integer,Map<Integer,LogicGroup>> map =  new HashMap<Integer, Map<Integer,LogicGroup>>();
		
		// The Ice map is used without a null check, so it must be non-null here or iteration
		// throws NullPointerException.
		for (Map.Entry<Integer, Map<Integer, LogicGroupIce>> entry: logicGroupIce.entrySet()) {
			
			int key = entry.getKey();
			
			Map<Integer,LogicGroupIce> itemIce = entry.getValue();
			
			Map<Integer, LogicGroup> itemMap = new HashMap<Integer,LogicGroup>();
			
			for (Map.Entry<Integer, LogicGroupIce> itemEntry : itemIce.entrySet()) {
				
				int itemKey = itemEntry.getKey();
				LogicGroupIce groupIce =  itemEntry.getValue();
				LogicGroup group = changeIceToLogicGroup(groupIce);
				itemMap.put(itemKey, group);
			}
			
			map.put(key, itemMap);
		}
		
		bean.setCmdParamLogicGroup(map);

		return bean;
	}
	
	private static LogicGroup changeIceToLogicGroup(LogicGroupIce groupIce){
		LogicGroup logicGroup = new LogicGroup();
		logicGroup.setRelation(groupIce.iRelation);
		
		CheckParaItem paramItem = new CheckParaItem();
		
		Map<Integer, ItemPairIce> iceMap = groupIce.stGUIParamItem.mapComboValue;

		Map<Integer, ItemPair> comboValue = new HashMap<Integer, ItemPair>();

		for (Map.Entry<Integer, ItemPairIce> entry: iceMap.entrySet()) {
			int key = entry.getKey();
			ItemPairIce pairIce = entry.getValue();
			ItemPair itemPair = new ItemPair();
			itemPair.setCName(pairIce.strCDisplay);
			itemPair.setEName(pairIce.strEDisplay);
			// Concatenating with an empty string turns the int value into its decimal text, for
			// example 3 becomes "3". The reverse parse in changeLogicGroupToIce turns it back.
			itemPair.setValue(pairIce.iValue+"");
			comboValue.put(key, itemPair);
		}
		
		paramItem.setComboValue(comboValue);
		paramItem.setDisplayType(groupIce.stGUIParamItem.strDisplayType);
		paramItem.setMaxNum(groupIce.stGUIParamItem.iMaxNum);
		paramItem.setMinNum(groupIce.stGUIParamItem.iMinNum);
		paramItem.setParaCName(groupIce.stGUIParamItem.strParaCName);
		paramItem.setParaEName(groupIce.stGUIParamItem.strParaEName);

		logicGroup.setParamItem(paramItem);
		List<LogicData>  logicDatas = new ArrayList<LogicData>();
		
		// Array entries are copied in index order, so the list keeps the order of the logic data.
		LogicDataIce[] dataIces = groupIce.vecLogicData;
		for (LogicDataIce dataIce : dataIces) {
			LogicData data = new LogicData();
			data.setOparetor(dataIce.strOparetor);
			data.setValue(dataIce.strValue);
			data.setValueType(dataIce.strValueType);
			logicDatas.add(data);
		}
		logicGroup.setLogicDatas(logicDatas);
		return logicGroup;
	}
	
	private static LogicGroupIce changeLogicGroupToIce(LogicGroup logicGroup){
		
		LogicGroupIce ice = new LogicGroupIce();
		ice.iRelation = logicGroup.getRelation();
		// A new parameter item is built for each group, so Ice groups never share a parameter
		// item.
		ice.stGUIParamItem= new CheckParaItemIce();
		
		CheckParaItem paramItem = logicGroup.getParamItem();
		ice.stGUIParamItem.iMaxNum =  paramItem.getMaxNum();
		ice.stGUIParamItem.iMinNum =  paramItem.getMinNum();
		ice.stGUIParamItem.strDisplayType =  paramItem.getDisplayType();
		ice.stGUIParamItem.strParaCName =  paramItem.getParaCName();
		ice.stGUIParamItem.strParaEName =  paramItem.getParaEName();
		ice.stGUIParamItem.mapComboValue = new HashMap<Integer, ItemPairIce>();
		Map<Integer, ItemPair> comboValue = paramItem.getComboValue();
	
		for (Map.Entry<Integer, ItemPair> entry: comboValue.entrySet()) {

			int key = entry.getKey();

			ItemPair itemPair = entry.getValue();
			ItemPairIce pairIce = new ItemPairIce();
			// The bean's value must be a decimal integer string. For example, "3" becomes 3, while
			// a non-numeric or out-of-range string throws NumberFormatException and aborts the
			// whole template conversion.
			pairIce.iValue = Integer.parseInt(itemPair.getValue());
			pairIce.strCDisplay = itemPair.getCName();
			pairIce.strEDisplay = itemPair.getEName();
			
			ice.stGUIParamItem.mapComboValue.put(key, pairIce);
		}
		
		List<LogicData> logicDatas =logicGroup.getLogicDatas();
		
		// The array length equals the list size, and slot i receives entry i, so order is kept in
		// both directions.
		ice.vecLogicData = new LogicDataIce[logicDatas.size()];
		
		for(int i=0;i<logicDatas.size();i++){
			LogicData data = logicDatas.get(i);
			LogicDataIce dataIce = new LogicDataIce();
			dataIce.strOparetor = data.getOparetor();
			dataIce.strValue = data.getValue();
			dataIce.strValueType = data.getValueType();
			ice.vecLogicData[i] = dataIce;

		}

		return ice;
	}
}
