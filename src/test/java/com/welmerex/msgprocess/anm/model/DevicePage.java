/*
 * Stands in for a device behind the service-config server whose pages all use one format: a
 * looping table of ten text columns. answer registers two handlers. The protocol query gets that
 * format for every asked function id and every PBProtocolType. Each config message is decoded with
 * the same format, each row is filled by the caller's function, and the page is sent back encoded
 * as a read return.
 */
package com.welmerex.msgprocess.anm.model;

import static com.welmerex.msgprocess.anm.Pb.field;
import static com.welmerex.msgprocess.anm.Pb.fields;
import static com.welmerex.msgprocess.anm.Pb.format;
import static com.welmerex.msgprocess.anm.Pb.loop;
import static com.welmerex.msgprocess.anm.Pb.node;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.welmerex.msgprocess.anm.Pb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ConfigCmdInforIce;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtocolFormatNode.Data_Node;
import unmapi.servicecfg.ProtocolFormatNode.ProtoFormat;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Field;

/** A device whose every page is one table of text columns c0..c9, and which reads a row by its first cells. */
final class DevicePage {

    /**
     * Shared by both handlers, so a request is decoded and its reply encoded with the same layout.
     */
    static final ProtoFormat FORMAT;

    static {
        Proto_Field.Builder[] columns = new Proto_Field.Builder[10];
        for (int i = 0; i < columns.length; i++) {
            // Column i is named c plus i and given index i, so a row's children run from c0 to c9
            // in order.
            columns[i] = field("c" + i, i, 4, 1);
        }
        FORMAT = format("page", node(5, loop("rows", 1, fields(1, columns))));
    }

    private DevicePage() {
    }

    /** The server answers each read with the rows the device computes from each asked row's cells. */
    static void answer(Function<NodeDataBean, String[]> device) {
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetPBProto", call -> {
            ProtoQueryCondIce query = (ProtoQueryCondIce) call.arg(0);
            // There is one entry per asked id and protocol type, each carrying the same format
            // bytes; two asked ids give twice as many entries as PBProtocolType has values.
            call.out(3, Arrays.stream(query.vectFunctionID).boxed().flatMap(id -> Arrays.stream(PBProtocolType.values())
                    .map(type -> new PBProtoIce(id, 0x100 + type.ordinal(), type.ordinal(), 0, "page".getBytes(Pb.GBK), FORMAT.toByteArray())))
                    .toArray(PBProtoIce[]::new));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            ConfigCmdInforIce cmd = (ConfigCmdInforIce) call.arg(0);
            // The command's template bytes are parsed back into a page, so the rows handed to the
            // device function are the ones the helper asked for.
            PageDataBean page = BusinessAdapter.parsePageData(FORMAT, Data_Node.parseFrom(cmd.strCfgDataTemp));
            for (NodeDataBean row : page.getTableData(0).getNodeData().getNodes()) {
                String[] values = device.apply(row);
                // Only the first values.length cells are overwritten, so a function returning nine
                // values leaves c9 as it was sent.
                for (int i = 0; i < values.length; i++) {
                    row.getChildAt(i).setValue(values[i]);
                }
            }
            byte[] answer = BusinessAdapter.toPBDataNode(FORMAT, page, PBProtocolType.READ_RETURN).toByteArray();
            Map<Integer, MsgResultIce> results = new HashMap<Integer, MsgResultIce>();
            // The single result is keyed by the command's object id and has status 1.
            results.put(cmd.iObjectID, new MsgResultIce(1, new MsgErrorIce(), new MsgDataIce(answer)));
            call.out(3, new ClientMsgRspDataIce(results));
            return new ErrorCodeIce(0, 0, "", "");
        });
    }
}
