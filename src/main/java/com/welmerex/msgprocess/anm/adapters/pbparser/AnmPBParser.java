/*
 * Maps Proto_Node format trees to table and field descriptions, fills table data from received
 * node data, and builds protobuf Data_Node messages from edited page data. Nodes are told apart by
 * getINodeClass: classes 1 and 4 carry fields, class 2 children are handled as nested tables, and
 * class 5 is marked as virtual. parseLoopTableElement and parseLoopTableData recurse down the
 * tree. For class 5 nodes the received rows get special values converted and their columns
 * reordered by getSortMap. buildPBDataNode goes the other way: it reads columns through
 * getRevertMap and puts placeholder values back with revertSpecialValue before serializing.
 */
package com.welmerex.msgprocess.anm.adapters.pbparser;

import com.welmerex.component.util.MiscUtils;
import com.welmerex.component.util.TimeUtil;
import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.FieldStyle;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.ProtocolType;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.biz.TableStyle;
import com.welmerex.msgprocess.adapters.AbstractPBParser;
import com.welmerex.msgprocess.adapters.BizConverter;
import com.welmerex.msgprocess.adapters.ParseUtil;
import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unmapi.servicecfg.ProtocolFormatNode.Data_Node;
import unmapi.servicecfg.ProtocolFormatNode.DisplayAttr;
import unmapi.servicecfg.ProtocolFormatNode.EnumValue;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Field;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Node;

/**
 * Extends AbstractPBParser, overriding table and field creation, default-value parsing and
 * special-value conversion in both directions.
 */
public class AnmPBParser extends AbstractPBParser{
	
	public AnmPBParser() {
		super(ProtocolType.ANM);
	}
	
	/**
	 * Builds TableElements depth-first: a node that qualifies as a table comes first, then the
	 * tables of its class 2 and class 3 descendants in child order. Returns an empty list for a
	 * null or childless node.
	 */
	public List<TableElement> parseLoopTableElement(Proto_Node protoNode, NodeDataBean nodeDataBean) throws UnsupportedEncodingException {
		if (protoNode == null|| protoNode.getVectChildNodeCount() == 0) {
			return new ArrayList<TableElement>();
		}
		
		List<TableElement> tableInfos = new ArrayList<TableElement>();
		TableElement tableElement = null;
		// A table is created for a node with cycle info, for the error-code shape checked by
		// isErrorCodeRootNode, or for a class 2 node. Any other node only passes its nested tables
		// up, and the fields of its class 1/4 children are dropped because no table holds them.
		if (protoNode.hasStCycleNodeInfo() || this.isErrorCodeRootNode(protoNode) || protoNode.getINodeClass() == 2) {
			tableElement = createTableElement(protoNode);
			if (protoNode.getINodeClass() == 5) {
				tableElement.setVirtual(true);
			}
			tableInfos.add(tableElement);
			TableStyle style = tableElement.getStyle();
			// TREE, SPAN and GROUP tables take every field through parseFieldNode and stop here,
			// so their nested nodes yield no separate tables.
			if (style == TableStyle.TREE || style == TableStyle.SPAN || style == TableStyle.GROUP) {
				tableElement.setFieldElements(parseFieldNode(protoNode));
				return tableInfos;
			}
		}
		
		List<Proto_Node> vectChildNodeList = new ArrayList<Proto_Node>(protoNode.getVectChildNodeList());
		int indexOffset = 0;
		for (Proto_Node node : vectChildNodeList) {
			if (node.getINodeClass() == 1 || node.getINodeClass() == 4){
				if (tableElement != null) {
					List<FieldElement> fields = createFieldElements(node.getVectFieldList(), false, indexOffset);
					// Fields are sorted by display index within each child node only; the child
					// nodes themselves keep their protocol order.
					Collections.sort(fields, new FieldElmComparator());
					tableElement.addFieldElements(fields);
				}
			} else if (node.getINodeClass() == 2 || node.getINodeClass() == 3) {
				List<TableElement> elments = parseLoopTableElement(node);
				tableInfos.addAll(elments);
				// Only the first nested table is linked. When the nested node qualifies, that is
				// its own table, because the recursion puts a parent before its descendants.
				if (!MiscUtils.isNullOrEmpty(elments) && tableElement != null) {
					tableElement.addRelateTable(elments.get(0).getIndex());
				}
			}
		}
		return tableInfos;
	}
	
	@Override
	protected TableElement createTableElement(Proto_Node protoNode) throws UnsupportedEncodingException {
		TableElement tableElement = super.createTableElement(protoNode);
		// Rows can be added unless the cycle info carries the toolbar flag; then its value,
		// which the base class set, decides.
		if (!protoNode.hasStCycleNodeInfo() || !protoNode.getStCycleNodeInfo().hasBCanAddRowsFromToolbar())
			tableElement.setCanAddRow(true);
		return tableElement;
	}

	@Override
	protected FieldElement createFieldElement(Proto_Field field, boolean isHide, int offset) throws UnsupportedEncodingException {
		FieldElement fieldElement = super.createFieldElement(field, isHide, offset);
		DisplayAttr displayAttr = field.getStDisplay();
		// Bit 1 of iInputFixed locks input, and bit 2 or bit 64 marks a field unique. For example,
		// iInputFixed = 3 with editable false gives not editable and unique, while 64 gives
		// editable and unique.
		fieldElement.setEditable(displayAttr.getEditable() || (displayAttr.getIInputFixed() & 1) == 0);
		// A field is hidden when the caller asks, when the display says so, or when
		// iItemDisplayType is present with bit 1 clear; an absent display type does not hide it.
		fieldElement.setHide(isHide || displayAttr.getIsHide() || (displayAttr.hasIItemDisplayType() && (displayAttr.getIItemDisplayType() & 1) == 0));
		fieldElement.setUnique((displayAttr.getIInputFixed() & 2) == 2 || (displayAttr.getIInputFixed() & 64) == 64);
		// A missing bAllowEmpty counts as allowed.
		fieldElement.setAllowEmpty(!displayAttr.hasBAllowEmpty() || displayAttr.getBAllowEmpty());
		return fieldElement;
	}
	
	/**
	 * Parses the GBK-decoded, trimmed default string into the type that the field style implies.
	 * Returns null when there is no default or it is blank, and returns the raw string for styles
	 * without a case.
	 */
	protected Object getDefaultValue(Proto_Field field) throws UnsupportedEncodingException {
		if (field == null || !field.hasStrDefaultValue()) {
			return null;
		}
		int dataType = field.getIDataType();
		String defaultStr = new String(field.getStrDefaultValue().toByteArray(), "GBK").trim();
		if (defaultStr.equals("")) {
			return null;
		}
		Object defaultValue = defaultStr;
		switch (BizConverter.getFieldStyle(field)) {
			case TIME:
				SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// A time that cannot be parsed yields null rather than the string.
				try {
					defaultValue = formatTime.parse(defaultStr);
				} catch (ParseException e) {
					return null;
				}
				break;
			case TIMESTEP:
				return TimeUtil.stringToLongTime(defaultStr.toString());
			
			case STRING:
			case HEX:
			case SELECT:
				// For data types 1 and 2 the default is an enum position. With "2" and three enum
				// entries the result is Long.decode of entry 2's GBK value; with only two entries
				// it is 2L. A non-numeric default throws NumberFormatException here.
				if (dataType == 1 || dataType == 2) {
					Integer selectIndex = Integer.parseInt(defaultStr);
					List<EnumValue> vectEnumList = field.getStDisplay().getVectEnumList();
					if (vectEnumList.size() > selectIndex) {
						return Long.decode(new String(vectEnumList.get(selectIndex).getStrValue().toByteArray(), "GBK"));
					} else {
						return selectIndex.longValue();
					}
				} else if (dataType == 3) {
					defaultValue = Double.parseDouble(defaultStr);
				}
				break;
				
			case FIXEDLENGTHIP:
				// Only "0" becomes the fixed IPv4 text with prefix /0; other defaults stay
				// strings.
				if (defaultStr.equals("0")) {
					return "IPv4;0.0.0.0/0";
				}
				break;
				
			case GENERALIP:
				if (defaultStr.equals("0")) {
					return "IPv4;0.0.0.0";
				}
				break;
				
			case INTGER:
			case LONG:
			case SHORT:
			case BYTE:
			case POSITIVEINTGER:
				// Long.decode also accepts a sign and a 0x or # prefix; a malformed value throws
				// NumberFormatException.
				defaultValue = Long.decode(defaultStr);
				break;
				
			case BOOLEAN:
				// Any text other than "0" is true, so "false" yields true.
				defaultValue = !defaultStr.equals("0");
				break;
				
			case FLOAT:
			case DOUBLE:
				defaultValue = Double.parseDouble(defaultStr);
				break;
				
			default:
				break;
			}
		return defaultValue;
	}
	
	/**
	 * True for a class 5 node whose only child is a class 1 node with cycle info; such a node gets
	 * a table even without cycle info of its own.
	 */
	private boolean isErrorCodeRootNode(Proto_Node protoNode) {
		if (protoNode != null && protoNode.getINodeClass() == 5 
				&& protoNode.getVectChildNodeCount() == 1) {
			Proto_Node dataNode = protoNode.getVectChildNode(0);
			if (dataNode.getINodeClass() == 1 && dataNode.hasStCycleNodeInfo()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Pairs each qualifying node with its received data and recurses into class 2 children,
	 * returning tables in the same parent-first order as parseLoopTableElement. Returns empty for
	 * a null or childless node or for null data.
	 */
	public List<TableDataBean> parseLoopTableData(Proto_Node protoNode, NodeDataBean nodeDataBean) throws UnsupportedEncodingException {
		if (protoNode == null ||  protoNode.getVectChildNodeCount() == 0 || nodeDataBean == null) {
			return new ArrayList<TableDataBean>();
		}
		
		if (protoNode.getINodeClass() == 5) { //虚拟循环节点
			// The rebuilt bean replaces the argument, and it is this bean that is stored,
			// converted and sorted below.
			nodeDataBean = buildVirtualLoopData(protoNode, nodeDataBean);
		}
		List<TableDataBean> tables = new ArrayList<TableDataBean>();
		if (protoNode.hasStCycleNodeInfo() || this.isErrorCodeRootNode(protoNode)) {//是循环节点或错误码根节点
			TableDataBean tableDataBean = new TableDataBean();
			tableDataBean.setIndex(getCycleIndex(protoNode));
			tableDataBean.setItemNode(new NodeDataBean(nodeDataBean.getChildCount(), 2));//表格数据行节点
			tableDataBean.setNodeData(nodeDataBean); //表格原始数据数据
			tables.add(tableDataBean);
		}
		
		for (Proto_Node node : protoNode.getVectChildNodeList()) {
			if (node.getINodeClass() != 2) {
				continue;
			}
			
			NodeDataBean rowData = null;
			// Nested data is looked up in the first row only; with no rows, rowData stays null and
			// the lookup is left to ParseUtil.
			if (nodeDataBean.getChildCount() > 0) {
				rowData = nodeDataBean.getChildAt(0);
			}
			String loopName = ParseUtil.getLoopNameOfPCN(node);
			NodeDataBean loopData = ParseUtil.getDataNodeFromTableData(protoNode, 2, loopName, rowData);
			// A missing nested block becomes an empty bean, so recursion continues and a
			// qualifying nested node still gets a TableDataBean with no rows.
			if (loopData == null) {
				loopData = new NodeDataBean();
			}
			loopData.setDataType(5);
			List<TableDataBean> tableDataBeans = parseLoopTableData(node, loopData);
			tables.addAll(tableDataBeans);
		}
		// Runs after the recursion and changes the rows in place. The TableDataBean added above
		// holds the same bean, so it sees the converted and reordered values.
		if (protoNode.getINodeClass() == 5) { //虚拟循环节点
			convertSpecialValues(protoNode, nodeDataBean);
			sortDataInRows(protoNode, nodeDataBean, null);
		}
		return tables;
	}
	
	/**
	 * Builds the request message: an optional reserved header node first, then the row data.
	 * Returns only the header when no table has rows.
	 */
	public Data_Node buildPBDataNode(Proto_Node rootNode, PageDataBean pageBean, PBProtocolType operationType) throws UnsupportedEncodingException {
		// 自动添加头部保留字
		Data_Node.Builder resultDataNode = Data_Node.newBuilder();
		
		if (pageBean != null && pageBean.getHeadReservdData() != null) {
			resultDataNode.addVectChildNode(this.buildReserveNode(pageBean.getHeadReservdData()));
		} else if (ParseUtil.hasHeadReservedField(rootNode)) {
			// When no header bytes are supplied but the format has a reserved head field, 32 zero
			// bytes are sent.
			resultDataNode.addVectChildNode(this.buildReserveNode(new byte[32]));
		}
		
		if (!hasParameterData(pageBean)) {
			return resultDataNode.build();
		}
		
		// A root with its own cycle info is flattened. When buildLoopDataNode returns two nodes,
		// the children of the first row under the second node go straight under the result; this
		// includes the placeholder pair made for an empty DELETE.
		if (rootNode.hasStCycleNodeInfo()) {
			TableDataBean tableDataBean = pageBean.getTableDataByIndex(getCycleIndex(rootNode));
			List<Data_Node> loopDataNodes = buildLoopDataNode(rootNode, tableDataBean == null ? null : tableDataBean.getNodeData(), operationType);
			if (!MiscUtils.isNullOrEmpty(loopDataNodes) && loopDataNodes.size() == 2) {
				List<Data_Node> specialNodes = loopDataNodes.get(1).getVectChildNode(0).getVectChildNodeList();
				resultDataNode.addAllVectChildNode(specialNodes);
			}
		} else {
			// Otherwise each class 2 child is matched to page data by cycle index, and children
			// without table data are skipped.
			for (Proto_Node node : rootNode.getVectChildNodeList()) {
				if (node != null && node.getINodeClass() == 2) {
					TableDataBean tableDataBean = pageBean.getTableDataByIndex(getCycleIndex(node));
					if (tableDataBean == null) {
						continue;
					}
					
					List<Data_Node> loopDataNode = buildLoopDataNode(node, tableDataBean.getNodeData(), operationType);
					resultDataNode.addAllVectChildNode(loopDataNode);
				}
			}
		}
		return resultDataNode.build();
	}
	
	/**
	 * 判断页面数据是否有参数；<br>
	 */
	private boolean hasParameterData(PageDataBean pageDataBean) {
		// True as soon as any non-null table has a row; null page data or no tables gives false.
		if (pageDataBean != null && pageDataBean.hasTableData()) {
			List<TableDataBean> tableDatas = pageDataBean.getTableDatas();
			for (TableDataBean tableDataBean : tableDatas) {
				if (tableDataBean != null) {
					if (tableDataBean.getRowCount() > 0) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}
	
	/**
	 * 构造保留字节点
	 */
	private Data_Node buildReserveNode(byte[] reservedDatas) {
		Data_Node.Builder reservedNode = Data_Node.newBuilder();
		// Null bytes give a node with no value set.
		if (reservedDatas != null) {
			ByteString reserved = ByteString.copyFrom(reservedDatas);
			reservedNode.setStrValue(reserved);
		}
		return reservedNode.build();
	}
	
	/**
	 * A null map makes the private overload compute its own column maps.
	 */
	public List<Data_Node> buildLoopDataNode(Proto_Node loopNode, NodeDataBean loopDataBean, PBProtocolType operationType) throws UnsupportedEncodingException {
		return this.buildLoopDataNode(loopNode, loopDataBean, operationType, null);
	}
	
	// 1字典序排序及反排序
	// 2无效数据处理。
	private List<Data_Node> buildLoopDataNode(Proto_Node loopNode, NodeDataBean loopDataBean, 
			PBProtocolType operationType, Map<Integer, Integer> indexMap) throws UnsupportedEncodingException {
		if (loopNode == null || loopDataBean == null) {
			return new ArrayList<Data_Node>();
		}
		// Only a call with a null map computes maps here. Entry 0 is this node's map and entry 1
		// is its first class 2 child's map, which is passed to nested calls. Those nested calls
		// have revertMaps null, so a third level computes its own maps.
		List<Map<Integer, Integer>> revertMaps = null;
		if (indexMap == null) {
			revertMaps = getRevertMaps(loopNode);
			indexMap = revertMaps.get(0);
		}
		
		Data_Node.Builder resultNodeData = Data_Node.newBuilder();
		// Null or empty rows are skipped and produce no output.
		for (int i = 0; i < loopDataBean.getChildCount(); i++) {
			NodeDataBean currentRowData = loopDataBean.getChildAt(i);
			if (currentRowData == null || currentRowData.getChildCount() == 0) {
				continue;
			}
			
			Data_Node.Builder rowData = Data_Node.newBuilder();
			// colIndex is the sorted column position, and indexMap turns it into a position in the
			// row data; for example, with {0=2, 1=0} column 0 reads child 2.
			int colIndex = 0;
			for (Proto_Node node : loopNode.getVectChildNodeList()) {
				if (node == null || colIndex >= currentRowData.getChildCount()) {
					continue;
				}
				
				NodeDataBean cellData = currentRowData.getChildAt(indexMap.get(colIndex));
				if (node.getINodeClass() == 1 
						|| node.getINodeClass() == 4) {
					List<Proto_Field> fields = node.getVectFieldList();
					// Each field other than a reserved head field uses one column even when it is
					// not sent for this operation, which keeps later fields aligned.
					for (Proto_Field field : fields) {
						if (ParseUtil.isHeadReservedField(field)) {
							continue;
						} else if (colIndex >= currentRowData.getChildCount()) {
							continue;
						}
						cellData = currentRowData.getChildAt(indexMap.get(colIndex));

						if (field != null && BizConverter.hasOperationType(field, operationType)) {
							// Special fields get placeholder values back before serializing.
							if (BizConverter.isSpecialField(field)) {
								cellData = this.revertSpecialValue(field, cellData);
							}
							rowData.addVectChildNode(toPBDataNode(cellData));
						}
						colIndex++;
					}
				} else if (node.getINodeClass() == 2) {
					if (colIndex >= currentRowData.getChildCount()) {
						continue;
					}
					Map<Integer, Integer> nestIndexMap = null;
					if (revertMaps != null && revertMaps.size() > 1) {
						nestIndexMap = revertMaps.get(1);
					}
					cellData = currentRowData.getChildAt(indexMap.get(colIndex));
					List<Data_Node> nestDataNodes = buildLoopDataNode(node, cellData, operationType, nestIndexMap);
					rowData.addAllVectChildNode(nestDataNodes);
					colIndex++;
				} else if (node.getINodeClass() == 6) {
					colIndex++;
				}
			}
			// Rows where no field matched the operation are dropped.
			if (rowData.getVectChildNodeCount() > 0) {
				resultNodeData.addVectChildNode(rowData);
			}
		}
		
		List<Data_Node> resultNodes = new ArrayList<Data_Node>();
		// When any field in the tree carries this operation, the output is an item node built from
		// the row count, followed by the rows node when there are rows; otherwise the list is
		// empty.
		if (this.needItemNode(loopNode, operationType)) {
			NodeDataBean itemNode = new NodeDataBean(resultNodeData.getVectChildNodeCount(), 2);
			resultNodes.add(toPBDataNode(itemNode));
			
			if (resultNodeData.getVectChildNodeCount() > 0) {
				resultNodes.add(resultNodeData.build());
			}
			
			// An empty DELETE is sent as an item node of 65535 plus one row whose only value is
			// 4294967295, instead of a zero count.
			if (operationType == PBProtocolType.DELETE && resultNodeData.getVectChildNodeCount() == 0) {
				resultNodes.clear();
				NodeDataBean zeroItem = new NodeDataBean(65535, 2);
				resultNodes.add(toPBDataNode(zeroItem));
				NodeDataBean indexNode = new NodeDataBean(Long.parseLong("4294967295"), 2);
				NodeDataBean subNode = new NodeDataBean();
				NodeDataBean rowNode = new NodeDataBean();
				rowNode.addNode(indexNode);
				subNode.addNode(rowNode);
				resultNodes.add(toPBDataNode(subNode));
			}
		}
		return resultNodes;
	}

	/**
	 * Searches depth-first through class 1/4 fields and class 2 children for any field that
	 * carries the operation type.
	 */
	private boolean needItemNode(Proto_Node loopNode, PBProtocolType operationType) {
		if (loopNode == null) {
			return false;
		}
		
		for (Proto_Node node : loopNode.getVectChildNodeList()) {
			if (node == null) {
				continue;
			} else if (node.getINodeClass() == 1 || node.getINodeClass() == 4) {
				List<Proto_Field> fields = node.getVectFieldList();
				for (Proto_Field field : fields) {
					if (field != null && BizConverter.hasOperationType(field, operationType)) {
						return true;
					}
				}
			}
			if (node.getINodeClass() == 2) {
				if (needItemNode(node, operationType)) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	protected void convertSpecialValue(Proto_Field field, NodeDataBean node) throws UnsupportedEncodingException {
		if (field == null || node == null || node.getValue() == null) {
			return;
		}
		FieldStyle fieldStyle = BizConverter.getFieldStyle(field);
		Object obj = node.getValue();
		DisplayAttr stDisplay = field.getStDisplay();
		if (obj.equals(BizConverter.getNullValue(field))) {
			if (fieldStyle != FieldStyle.SELECT && fieldStyle != FieldStyle.IPV4 
					&& (!stDisplay.hasBAllowEmpty() || stDisplay.getBAllowEmpty())) {//非下拉框、非IPV4且允许为空
				node.setValue(null);
				return;
			}
		} else if (obj.equals(-1L)) {
			node.setValue(null);
			return;
		}
		super.convertSpecialValue(field, node);
	}
	
	@Override
	protected NodeDataBean revertSpecialValue(Proto_Field field, NodeDataBean node) {
		NodeDataBean rnode = super.revertSpecialValue(field, node);
		if (rnode == null) {
			return null;
		}
		FieldStyle fieldStyle = BizConverter.getFieldStyle(field);
		Object object = rnode.getValue();
		if (object == null) {
			if (fieldStyle == FieldStyle.IPV4) {
				rnode.setValue(0L);
			} else if (fieldStyle == FieldStyle.MAC) {
				rnode.setValue(new byte[6]);
			} else if (fieldStyle == FieldStyle.GENERALIP) {
				rnode.setValue(new byte[12]);
			} else if (fieldStyle == FieldStyle.FIXEDLENGTHIP) {
				rnode.setValue(new byte[32]);
			} else if (fieldStyle == FieldStyle.VARIABLELENGTHSTRING) {
				rnode.setValue(new byte[4]);
			} else {
				rnode.setValue(BizConverter.getNullValue(field));
			}
		} 
		return rnode;
	}
	
	/**
	 * 循环结构数据，按照协议格式节点字典序排序；
	 * 
	 * @param protoNode
	 * @param loopData
	 * @param indexMap
	 * @throws UnsupportedEncodingException 
	 */
	private void sortDataInRows(Proto_Node protoNode, NodeDataBean loopData, Map<Integer, Integer> indexMap) throws UnsupportedEncodingException {
		if (protoNode == null || protoNode.getVectChildNodeCount() == 0 || loopData == null || loopData.getNodes() == null) {
			return;
		}
		
		if (indexMap == null) {
			// Top-level calls compute the map here; recursive calls pass in the nested node's map.
			indexMap = getSortMap(protoNode);
		}
		
		for (NodeDataBean rowNodeDataBean : loopData.getNodes()) {
			if (rowNodeDataBean == null) {
				continue;
			}
			List<NodeDataBean> nodeList = new ArrayList<NodeDataBean>();
			for (int i = 0; i < rowNodeDataBean.getChildCount(); i++) {
				nodeList.add(rowNodeDataBean.getChildAt(indexMap.get(i)));
			}
			rowNodeDataBean.setNodes(nodeList);
		}
		
		if (protoNode != null && protoNode.getVectChildNodeCount() > 0) {
			for (Proto_Node nestLoopNode : protoNode.getVectChildNodeList()) {
				if (nestLoopNode != null && nestLoopNode.getINodeClass() == 2) {
					String loopName = ParseUtil.getLoopNameOfPCN(nestLoopNode);
					// Computed once per nested node and applied to the nested block of every row.
					Map<Integer, Integer> sortMap = getSortMap(nestLoopNode);
					for (NodeDataBean rowNodeDataBean : loopData.getNodes()) {
						if (rowNodeDataBean == null) {
							continue;
						}
						// The nested block is looked up in a row that was already reordered above.
						NodeDataBean loopInRowNode = ParseUtil.getDataNodeFromTableData(protoNode, 2, loopName, rowNodeDataBean);
						sortDataInRows(nestLoopNode, loopInRowNode, sortMap);
					}
				}
			}
		}
	}
	
	/**
	 * A map is built for the first class 2 child only.
	 */
	private List<Map<Integer, Integer>> getRevertMaps(Proto_Node protoNode) throws UnsupportedEncodingException {
		List<Map<Integer, Integer>> maps = new ArrayList<Map<Integer, Integer>>();
		Map<Integer, Integer> revertMap = getRevertMap(protoNode);
		maps.add(revertMap);
		for (Proto_Node node : protoNode.getVectChildNodeList()) {
			if (node.getINodeClass() == 2) {
				maps.add(getRevertMap(node));
				break;
			}
		}
		return maps;
	}
	
	/**
	 * Lists 0..n-1, sorts them with RevertTableIndexComparator, and maps each sorted position to
	 * the index it holds; for example, sorted [2, 0, 1] gives {0=2, 1=0, 2=1}.
	 */
	private Map<Integer, Integer> getRevertMap(Proto_Node protoNode) throws UnsupportedEncodingException {
		int dataCount = ParseUtil.getDataCount(protoNode);
		List<Integer> indexs = new ArrayList<Integer>(dataCount);
		for (int i = 0; i < dataCount ; i ++) {
			indexs.add(i);
		}
		Collections.sort(indexs, new RevertTableIndexComparator(protoNode));
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		for (int i = 0; i < dataCount; i ++) {
			map.put(i, indexs.get(i));
		}
		return map;
	}
	
	/**
	 * Built the same way as getRevertMap but ordered by TableIndexComparator; sortDataInRows uses
	 * it to reorder received rows.
	 */
	private Map<Integer, Integer> getSortMap(Proto_Node protoNode) throws UnsupportedEncodingException {
		int dataCount = ParseUtil.getDataCount(protoNode);
		List<Integer> indexs = new ArrayList<Integer>(dataCount);
		for (int i = 0; i < dataCount ; i ++) {
			indexs.add(i);
		}
		Collections.sort(indexs, new TableIndexComparator(protoNode));
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		for (int i = 0; i < dataCount; i ++) {
			map.put(i, indexs.get(i));
		}
		return map;
	}
}
