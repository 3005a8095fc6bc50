/*
 * Writes and reads per-ONU routing and splitter rows on a network element through IBusinessHelper,
 * always under configuration id 3299. Each public method builds a BusinessBean from the NEBean,
 * reads the page layout for that configuration, and fills table 0 of a PageDataBean with one
 * NodeDataBean row per ONU or board. Each cell takes its data style from the matching field
 * element. The cells follow the column constants: slot, PON, ONU number, field 3 default, router
 * or splitter number, field 5 default. readDevice uses its request bean to hold the result and
 * turns the rows back into OnuSplitterBeans.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.biz.IBusinessHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.topology.OnuSplitterBean;
import com.welmerex.interfaces.bean.topology.TopoNodeBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.IceException;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.interfaces.nm.IDataModel;
import com.welmerex.interfaces.topology.ISubTopoWriteDeviceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

/**
 * 该类向设备下配数据。
 * 提供三个服务接口供外部调用，外部调用时分别配置不同的数据:
 * 1. writeDevice()配置onu的级联信息(routerNo和routerPort);2.writeConfigDevice()配置ont的二级分光信息
 * 3.readDevice()读取设备二级分光的信息;
 */
public class SubTopoWriteDeviceHelper implements ISubTopoWriteDeviceHelper {
	
	/**
	 * Both services are taken from the global Lookup once, when the helper is created.
	 */
	private final IDataModel dataModel = Lookup.getDefault().lookup(IDataModel.class);	
	private final int onuSecondarySplitterConfig = 3299;//使用ANM二级分光配置
	
	private IBusinessHelper bizHelp = Lookup.getDefault().lookup(IBusinessHelper.class);
	
	/**
	 * These positions index both the page's field elements and the cells of each row, so they must
	 * follow the field order of the configuration's table 0.
	 */
	private final int slotColumn = 0;
	private final int ponColumn = 1;
	private final int onuColumn = 2;
	private final int column3 = 3;
	private final int routerColumn = 4;
	private final int column5 = 5;
	
	@Override
	public ErrorCode writeDevice(Map<Integer, List<TopoNodeBean>> topoMap, NEBean neBean, ConfigErrorMessage errorMsg) {
		
		ClientInfoBean clientInfo = ClientInfoFactory.create(0);
		
		BusinessBean businessBean = getBusinessBean(neBean);
		
		PageDataBean pageDataBean = null;
		try {
			// Ice and query failures are only printed here; the write call below runs whether or
			// not building the page succeeded.
			pageDataBean = createWritePageDataBean(businessBean, topoMap, neBean);
		} catch (IceException ex) {
			Exceptions.printStackTrace(ex);
		} catch (QueryException ex) {
			Exceptions.printStackTrace(ex);
		}
		ErrorCode errorCode = bizHelp.writeDeviceConfiguration(clientInfo, businessBean, pageDataBean, errorMsg);
		
		return errorCode;
	}

	private PageDataBean createWritePageDataBean(BusinessBean businessBean, Map<Integer, List<TopoNodeBean>> topoMap, NEBean neBean) throws IceException, QueryException {
		// All ONTs of the NE are fetched once, then matched to topology nodes by id.
		OntBean[] ontBeans = dataModel.getONTByNe(ClientInfoFactory.create(0), neBean.getObjId());
		//解析页面
		PageElement pageElement = bizHelp.readPageElement(businessBean);
		TableElement tableElement = pageElement.getTableElement(0);
		List<FieldElement> fieldElements = tableElement.getFieldElements();
		//构造PageDataBean
		PageDataBean pageDataBean = new PageDataBean();
		TableDataBean tableDataBean = new TableDataBean();
		pageDataBean.addTableData(tableDataBean);

		// Each map key is a route number, written into the router column of every row built from
		// its nodes. Example: key 2 with a node whose ONT has slot 1, PON 3 and grant number 5
		// gives the row 1, 3, 5, field 3 default, 2, field 5 default.
		for (Integer integer : topoMap.keySet()) {//按路由号遍历
			int routId = integer;
			List<TopoNodeBean> topoNodeBeans = topoMap.get(routId);
			for (TopoNodeBean topoNodeBean : topoNodeBeans) {//按onu结点遍历
				OntBean ontBean = getOntBeanById(ontBeans, topoNodeBean.getId());
				// A topology node with no matching ONT produces no row.
				if(ontBean == null){
					continue;
				}
				NodeDataBean rowNodeDataBean = new NodeDataBean();
				tableDataBean.getNodeData().addNode(rowNodeDataBean);
				//frame/slot/ont/mode/route_num/route_port
				rowNodeDataBean.addNode(new NodeDataBean(ontBean.getSlotNo(), fieldElements.get(slotColumn).getDataStyle().ordinal()));
				rowNodeDataBean.addNode(new NodeDataBean(ontBean.getPonId(), fieldElements.get(ponColumn).getDataStyle().ordinal()));
				rowNodeDataBean.addNode(new NodeDataBean(ontBean.getGrantNo(), fieldElements.get(onuColumn).getDataStyle().ordinal()));
				// Columns 3 and 5 carry the defaults declared in the page layout, not data from
				// the ONT.
				rowNodeDataBean.addNode(new NodeDataBean(fieldElements.get(column3).getDefaultValue(),fieldElements.get(column3).getDataStyle().ordinal()));
				rowNodeDataBean.addNode(new NodeDataBean(routId, fieldElements.get(routerColumn).getDataStyle().ordinal()));
				rowNodeDataBean.addNode(new NodeDataBean(fieldElements.get(column5).getDefaultValue(),fieldElements.get(column5).getDataStyle().ordinal()));
			}
		}
		return pageDataBean;
	}

	/**
	 * Scans the array in order and returns the first ONT whose id equals ontId narrowed to int; a
	 * null array or no match gives null.
	 */
	private OntBean getOntBeanById(OntBean[] ontBeans, long ontId) {
		if(ontBeans == null){
			return null;
		}
		for (OntBean ontBean : ontBeans) {
			if(ontBean.getId() == (int)ontId){
				return ontBean;
			}
		}
		return null;
	}

	@Override
	public ErrorCode writeConfigDevice(List<OnuSplitterBean> onuSplitterBeans, NEBean neBean, ConfigErrorMessage errorMsg) {
		
		ClientInfoBean clientInfo = ClientInfoFactory.create(0);		
		BusinessBean businessBean = getBusinessBean(neBean);		
		// Builds the rows from splitter beans instead of topology nodes; unlike the other
		// overload, this one declares no checked exceptions.
		PageDataBean pageDataBean = createWritePageDataBean(businessBean, onuSplitterBeans);
		ErrorCode errorCode = bizHelp.writeDeviceConfiguration(clientInfo, businessBean, pageDataBean, errorMsg);
		
		return errorCode;
	}

	private PageDataBean createWritePageDataBean(BusinessBean businessBean, List<OnuSplitterBean> onuSplitterBeans) {
		//解析页面
		PageElement pageElement = bizHelp.readPageElement(businessBean);
		TableElement tableElement = pageElement.getTableElement(0);
		List<FieldElement> fieldElements = tableElement.getFieldElements();
		//构造PageDataBean
		PageDataBean pageDataBean = new PageDataBean();
		TableDataBean tableDataBean = new TableDataBean();
		pageDataBean.addTableData(tableDataBean);
		for (OnuSplitterBean onuSplitterBean : onuSplitterBeans) {
			NodeDataBean rowNodeDataBean = new NodeDataBean();
			tableDataBean.getNodeData().addNode(rowNodeDataBean);
			rowNodeDataBean.addNode(new NodeDataBean(onuSplitterBean.getSlotNo(), fieldElements.get(slotColumn).getDataStyle().ordinal()));
			rowNodeDataBean.addNode(new NodeDataBean(onuSplitterBean.getPonNo(), fieldElements.get(ponColumn).getDataStyle().ordinal()));
			rowNodeDataBean.addNode(new NodeDataBean(onuSplitterBean.getOnuNo(), fieldElements.get(onuColumn).getDataStyle().ordinal()));
			rowNodeDataBean.addNode(new NodeDataBean(fieldElements.get(column3).getDefaultValue(), fieldElements.get(column3).getDataStyle().ordinal()));
			// The splitter number goes in the same column that holds the route number in
			// writeDevice.
			rowNodeDataBean.addNode(new NodeDataBean(onuSplitterBean.getSplitterNo(), fieldElements.get(routerColumn).getDataStyle().ordinal()));
			rowNodeDataBean.addNode(new NodeDataBean(fieldElements.get(column5).getDefaultValue(), fieldElements.get(column5).getDataStyle().ordinal()));
		}
		return pageDataBean;
	}

	@Override
	public List<OnuSplitterBean> readDevice(List<BoardBean> boardBeans, NEBean neBean) {
		
		ClientInfoBean clientInfo = ClientInfoFactory.create(0);

		BusinessBean businessBean = getBusinessBean(neBean);

		PageDataBean pageDataBean = createReadPageDataBean(boardBeans, businessBean);
		ConfigErrorMessage errorMessage = new ConfigErrorMessage();
		
		// The device results are filled into the same pageDataBean that held the request rows. A
		// read that the server or the device refuses gives null, not an empty list.
		ErrorCode errorCode = bizHelp.readDeviceConfiguration(clientInfo, businessBean, pageDataBean, false, errorMessage);
		// Both the returned code and the error message filled by the call must report success.
		if (!ErrorCodeUtil.isSuccess(errorCode) || !ErrorCodeUtil.isSuccess(errorMessage)) {
			return null;
		}
		
		List<OnuSplitterBean> onuSplitterBeans = changeBean(pageDataBean);
		
		return onuSplitterBeans;
	}

	/**
	 * 构造修改业务参数
	 * @param neBean
	 * @return 
	 */
	private BusinessBean getBusinessBean(NEBean neBean) {
		BusinessBean businessBean = new BusinessBean();
		// The NE's object id is used as both the NE id and the object id.
		businessBean.setNeID(neBean.getObjId());
		businessBean.setNeType(neBean.getNeType());
		businessBean.setObjectID(neBean.getObjId());
		businessBean.setConfigID(onuSecondarySplitterConfig);
		return businessBean;
	}

	/**
	 * 构造读取业务参数
	 * @param boardBeans, 业务板
	 * @param businessBean, 读取业务参数
	 * @return PageDataBean
	 */
	private PageDataBean createReadPageDataBean(List<BoardBean> boardBeans, BusinessBean businessBean) {

		PageElement pageElement = bizHelp.readPageElement(businessBean);
		TableElement tableElement = pageElement.getTableElement(0);
		List<FieldElement> fieldElements = tableElement.getFieldElements();

		PageDataBean pageDataBean = new PageDataBean();
		TableDataBean tableDataBean = new TableDataBean();
		pageDataBean.addTableData(tableDataBean);

		for (BoardBean boardBean : boardBeans) {
			NodeDataBean rowNodeDataBean = new NodeDataBean();
			tableDataBean.getNodeData().addNode(rowNodeDataBean);
			rowNodeDataBean.addNode(new NodeDataBean(boardBean.getSlotNo(), fieldElements.get(slotColumn).getDataStyle().ordinal()));
			// Each request row has four cells: the board's slot, the fixed value 65535 in the PON
			// and ONU columns, and the field 3 default; there is no router cell.
			rowNodeDataBean.addNode(new NodeDataBean(65535, fieldElements.get(ponColumn).getDataStyle().ordinal()));
			rowNodeDataBean.addNode(new NodeDataBean(65535, fieldElements.get(onuColumn).getDataStyle().ordinal()));
			rowNodeDataBean.addNode(new NodeDataBean(fieldElements.get(column3).getDefaultValue(), fieldElements.get(column3).getDataStyle().ordinal()));
		}
		return pageDataBean;
	}


	private List<OnuSplitterBean> changeBean(PageDataBean pageDataBean) {
		List<OnuSplitterBean> beans = new ArrayList<OnuSplitterBean>();

		// Only table 0 of the filled page is read.
		TableDataBean tableDataBean = pageDataBean.getTableData(0);
		for (NodeDataBean rowNodeDataBean : tableDataBean.getNodeData().getNodes()) {

			// Rows with fewer than five cells are skipped, because the router column at index 4 is
			// read below.
			if (rowNodeDataBean.getNodes().size() < 5)
				continue;

			OnuSplitterBean onuSplitterBean = new OnuSplitterBean();
			// Cell values are cast to Long and narrowed to int; a value of another type would
			// throw ClassCastException. Columns 3 and 5 are not copied.
			onuSplitterBean.setSlotNo(((Long)rowNodeDataBean.getNodes().get(slotColumn).getValue()).intValue());
			onuSplitterBean.setPonNo(((Long)rowNodeDataBean.getNodes().get(ponColumn).getValue()).intValue());
			onuSplitterBean.setOnuNo(((Long)rowNodeDataBean.getNodes().get(onuColumn).getValue()).intValue());
			onuSplitterBean.setSplitterNo(((Long)rowNodeDataBean.getNodes().get(routerColumn).getValue()).intValue());
			beans.add(onuSplitterBean);
		}

		return beans;
	}
}
