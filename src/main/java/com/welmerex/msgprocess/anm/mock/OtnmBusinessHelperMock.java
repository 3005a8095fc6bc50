/*
 * Stands in for the business helper with canned results. The read and init methods overwrite the
 * caller's table data with the tables from DataMock.createPageData, and the write methods print
 * the page data. readPageElement returns DataMock's element, and the other methods return null.
 * initDeviceConfiguration, readDeviceConfiguration and writeDeviceConfiguration set error code 1
 * on the message. The latter two return ErrorCode(3, 3L), while initDeviceConfiguration and the
 * database calls return ErrorCode(0, 0L).
 */
package com.welmerex.msgprocess.anm.mock;

import com.welmerex.interfaces.anm.biz.IBusinessHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public class OtnmBusinessHelperMock implements IBusinessHelper{

	public ErrorCode initDeviceConfiguration(ClientInfoBean clientInfoBean,
			BusinessBean business, PageDataBean pageData,
			ConfigErrorMessage errorMsg) {
		PageDataBean pdb = DataMock.createPageData();
		// Only the table data is copied; the caller's bean stays the same object, so the result
		// reaches the caller through the argument.
		pageData.setTableDatas(pdb.getTableDatas());
        errorMsg.setErrorCode(1);
        return new ErrorCode(0, 0L);
	}



	public ErrorCode writeDatabaseConfiguration(ClientInfoBean clientInfoBean,
			BusinessBean business, PageDataBean pageData) {
		// Output goes through the bean's toString and nothing is stored, so a later read still
		// returns the DataMock tables, not what was written.
		System.out.println(pageData);
		return new ErrorCode(0, 0L);
	}

	
	@Override
	public ErrorCode readDeviceConfiguration(ClientInfoBean clientInfoBean,
			BusinessBean business, PageDataBean pageData,boolean isScheduleUpdate,
			ConfigErrorMessage errorMsg) {
		PageDataBean pdb = DataMock.createPageData();
		pageData.setTableDatas(pdb.getTableDatas());
		errorMsg.setErrorCode(1);
        return new ErrorCode(3, 3L);
	}



	@Override
    public ErrorCode writeDeviceConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean business, PageDataBean pageData,
            ConfigErrorMessage errorMsg) {
        System.out.println(pageData);
        errorMsg.setErrorCode(1);
        return new ErrorCode(3, 3L);
    }



    public ErrorCode deleteDeviceConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean business, PageDataBean pageData,
            ConfigErrorMessage errorMsg) {
        // Returns null instead of an ErrorCode, so callers must check for null here and in the
        // three methods below.
        return null;
    }



    @Override
	public PageElement readPageElement(BusinessBean business){
		// A new element comes from DataMock on each call; the business argument is not read.
		return DataMock.createPageElement();
	}



	@Override
	public ErrorCode readDatabaseConfiguration(ClientInfoBean clientInfoBean,
			BusinessBean business, PageDataBean pageData) {
	    PageDataBean pdb = DataMock.createPageData();
		pageData.setTableDatas(pdb.getTableDatas());
		return new ErrorCode(0, 0L);
	}



	public ErrorCode readDatabase(ClientInfoBean clientInfoBean,
			BusinessBean business, PageDataBean pageData) {
		PageDataBean pdb = DataMock.createPageData();
		pageData.setTableDatas(pdb.getTableDatas());
		return new ErrorCode(0, 0L);
	}



    public ErrorCode convertPayload2PageData(int neTypeId, int pageId,
            byte[] dataBytes, PageDataBean pageDataBean) {
        return null;
    }



    public ErrorCode readFileConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean businessBean, PageDataBean pageData,
            boolean isScheduleUpdate, ConfigErrorMessage errorMsg,
            byte[] currentVersions) {
        return null;
    }



    public ErrorCode createOnDevice(ClientInfoBean clientInfoBean,
            BusinessBean business, PageDataBean pageData, ConfigErrorMessage errorMsg) {
        return null;
    }

}
