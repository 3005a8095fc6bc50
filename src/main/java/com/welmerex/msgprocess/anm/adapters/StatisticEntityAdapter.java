/*
 * Translates statistic enums between the CM-side types (ProfileType, SelectObjNodeType) and the
 * RPC enums in unmapi.resstatistics, in both directions, through four stateless static switch
 * methods. Each pair of methods is meant to be used as opposite sides of one call: the ...ToIce
 * methods shape outgoing requests and the chenageIce... methods decode replies. The methods share
 * no state, so they may be called in any order from any thread. Values a switch does not list fall
 * back to a fixed default rather than throwing, and each method picks its own default.
 */
package com.welmerex.msgprocess.anm.adapters;

import com.welmerex.cm.tree.SelectObjNodeType;
import com.welmerex.interfaces.anm.statistic.ProfileType;

import unmapi.resstatistics.RPC_STATSUBTYPE;
import unmapi.resstatistics.RPC_STATTYPE;

/**
 * 统计相关枚举类型与ICE接口类型之间的转换
 */
public class StatisticEntityAdapter {

	/**
	 * Maps the three profile kinds onto RPC subtypes: logic to DOMAIN_STAT, info to
	 * INFORMATION_STAT, number to QUANTITY_STAT. A null type throws NullPointerException when the
	 * switch runs, because Java switches on an enum call ordinal().
	 */
	public static RPC_STATSUBTYPE chenageProfileTypeToIce(ProfileType type){
		// This initial value is also the result for any ProfileType constant the switch does not
		// list, since the default branch leaves it unchanged.
		RPC_STATSUBTYPE iceSubType = RPC_STATSUBTYPE.DOMAIN_STAT;
		switch(type){
		case LOGIC_STATISTIC:
			iceSubType = RPC_STATSUBTYPE.DOMAIN_STAT;
			break;
		case INFO_STATISTIC:
			iceSubType = RPC_STATSUBTYPE.INFORMATION_STAT;
			break;
		case NUM_STATISTIC:
			iceSubType = RPC_STATSUBTYPE.QUANTITY_STAT;
			break;
		default:
			break;
		}
		
		return iceSubType;
	}
	
	/**
	 * Inverse of chenageProfileTypeToIce. A value that goes through both methods comes back
	 * unchanged, for example INFO_STATISTIC to INFORMATION_STAT and back to INFO_STATISTIC.
	 */
	public static ProfileType chenageIceToProfileType(RPC_STATSUBTYPE type){
		// Any unlisted RPC subtype decodes as LOGIC_STATISTIC, matching the DOMAIN_STAT fallback
		// of the opposite method.
		ProfileType profileType = ProfileType.LOGIC_STATISTIC;
		
		switch(type){
		case DOMAIN_STAT:
			profileType = ProfileType.LOGIC_STATISTIC;
			break;
		case INFORMATION_STAT:
			profileType = ProfileType.INFO_STATISTIC;
			break;
		case QUANTITY_STAT:
			profileType = ProfileType.NUM_STATISTIC;
			break;
		default:
			break;
		}
		return profileType;
	}
	
	
	/**
	 * Most constants map by identical name, but several pairs are renamed across the boundary. The
	 * renamed pairs are MSANPORT to MDUPORT, CUSTOM to SELFDEFINE, SWITCH_PORT to SWITCHPORT_TYPE,
	 * GPONBANDWIDTH_PORT to GPONSERVICEWIDTH, ONULASTONANDOFFTIME to ONULASTONOFFTIME, and
	 * QINQDOMAINSERVICESTATISTICS to QINQSERVICE. Each renamed pair must also appear in
	 * chenageIceToStatisticNodeType, or the round trip breaks.
	 */
	public static unmapi.resstatistics.RPC_STATTYPE chenageStatisticNodeTypeToIce(com.welmerex.cm.tree.SelectObjNodeType type){
		// Every path through the switch, including the default branch, overwrites this value. It
		// therefore never reaches the caller just because a constant is missing.
		unmapi.resstatistics.RPC_STATTYPE iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_NE_TYPE;
		
		switch(type){
		case RESSTAT_NE_TYPE:
		    iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_NE_TYPE;
		    break;		
		case RESSTAT_CARD_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_CARD_TYPE;
			break;
		case RESSTAT_PORT_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_PORT_TYPE;
			break;		
		case RESSTAT_ONT_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONT_TYPE;
			break;
		case RESSTAT_ONTPORT_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONTPORT_TYPE;
			break;
		// This is the first renamed pair. A lookup by name, such as valueOf(type.name()), would
		// fail here, which is why every constant is listed by hand.
		case RESSTAT_MSANPORT_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_MDUPORT_TYPE;
			break;			
		case RESSTAT_ONTUSER_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONTUSER_TYPE;
			break;			
		case RESSTAT_LOCALVLAN_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_LOCALVLAN_TYPE;
			break;			
		case RESSTAT_DEVICETYPE_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_DEVICETYPE_TYPE;
			break;			
		case RESSTAT_PON_DEVICECAP_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_PON_DEVICECAP_TYPE;
			break;			
		case RESSTAT_MGC_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_MGC_TYPE;
			break;			
		case RESSTAT_ONTMGC_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONTMGC_TYPE;
			break;
		case RESSTAT_ONUWAN_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONUWAN_TYPE;
			break;	
		case RESSTAT_ONUEXITSERVICE_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONUEXITSERVICE_TYPE;
			break;			
		case RESSTAT_ONULICENSE_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONULICENSE_TYPE;
			break;	
		case RESSTAT_MANAGEVLAN_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_MANAGEVLAN_TYPE;
			break;	
		// The count sentinel passes straight through, so a caller that sends it gets the same
		// sentinel back rather than a real statistic type.
		case RPC_STATTYPE_COUNT:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RPC_STATTYPE_COUNT;
			break;
		case RESSTAT_ONUEXITSERVICE_EX_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONUEXITSERVICE_EX_TYPE;
			break;
		case RESSTAT_OPTPOWER_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_OPTPOWER_TYPE;
			break;
		case RESSTAT_ONULOCALMGR_INTERFACECFG_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONULOCALMGR_INTERFACECFG_TYPE;
			break;
		case RESSTAT_LLDP_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_LLDP_TYPE;
			break;
		case RESSTAT_AREA_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_AREA_TYPE;
			break;
		case RESSTAT_EQUIVALENT_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_EQUIVALENT_TYPE;
			break;
		// If a new SelectObjNodeType constant is added without a case here, it silently becomes
		// RPC_STATTYPE_COUNT through the default branch below.
		case RESSTAT_CUSTOM_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_SELFDEFINE_TYPE;
			break;
		case RESSTAT_SWITCH_PORT:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_SWITCHPORT_TYPE;
			break;
		case RESSTAT_GPONBANDWIDTH_PORT:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_GPONSERVICEWIDTH;
			break;
		case RESSTAT_VEIPDATASERVICE_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_VEIPDATASERVICE_TYPE;
			break;
		case RESSTAT_ONUACLPROFILE_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONUACLPROFILE_TYPE;
			break;
		case RESSTAT_ONULASTONANDOFFTIME_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_ONULASTONOFFTIME_TYPE;
			break;
		case RESSTAT_QINQDOMAINSERVICESTATISTICS_TYPE:
			iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RESSTAT_QINQSERVICE_TYPE;
			break;
		// The unknown-value fallback here is the count sentinel. The reverse method falls back to
		// RESSTAT_NE_TYPE instead, so the two defaults are not symmetric.
		default: iceStatisticNodeType = unmapi.resstatistics.RPC_STATTYPE.RPC_STATTYPE_COUNT;
			break;
		}
		
		
		return iceStatisticNodeType;
	}
	
	
	/**
	 * Inverse of chenageStatisticNodeTypeToIce, with each renamed pair listed from the RPC side.
	 * For example, RESSTAT_SELFDEFINE_TYPE decodes to RESSTAT_CUSTOM_TYPE, which encodes back to
	 * RESSTAT_SELFDEFINE_TYPE.
	 */
	public static SelectObjNodeType chenageIceToStatisticNodeType(unmapi.resstatistics.RPC_STATTYPE type){
		SelectObjNodeType cmStatisticNodeType = SelectObjNodeType.RESSTAT_NE_TYPE;
		
		switch(type){
		case RESSTAT_NE_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_NE_TYPE;
			break;
		case RESSTAT_CARD_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_CARD_TYPE;
			break;
		case RESSTAT_PORT_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_PORT_TYPE;
			break;			
		case RESSTAT_ONT_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONT_TYPE;
			break;
		case RESSTAT_ONTPORT_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONTPORT_TYPE;
			break;
		// The RPC name MDUPORT decodes to the CM name MSANPORT. This is the mirror of the encoding
		// case for RESSTAT_MSANPORT_TYPE.
		case RESSTAT_MDUPORT_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_MSANPORT_TYPE;
			break;			
		case RESSTAT_ONTUSER_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONTUSER_TYPE;
			break;			
		case RESSTAT_LOCALVLAN_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_LOCALVLAN_TYPE;
			break;
		case RESSTAT_DEVICETYPE_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_DEVICETYPE_TYPE;
			break;
		case RESSTAT_PON_DEVICECAP_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_PON_DEVICECAP_TYPE;
			break;
			
		case RESSTAT_MGC_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_MGC_TYPE;
			break;
		case RESSTAT_ONTMGC_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONTMGC_TYPE;
			break;
		case RESSTAT_ONUWAN_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONUWAN_TYPE;
			break;
		case RESSTAT_ONULICENSE_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONULICENSE_TYPE;
			break;	
		case RESSTAT_ONUEXITSERVICE_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONUEXITSERVICE_TYPE;
			break;	
		case RESSTAT_MANAGEVLAN_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_MANAGEVLAN_TYPE;
			break;
		// RPC_STATTYPE_COUNT is listed explicitly so that it keeps its sentinel meaning. Without
		// this case it would drop into the default branch and become RESSTAT_NE_TYPE.
		case RPC_STATTYPE_COUNT:
			cmStatisticNodeType = SelectObjNodeType.RPC_STATTYPE_COUNT;
			break;
		case RESSTAT_ONUEXITSERVICE_EX_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONUEXITSERVICE_EX_TYPE;
			break;
		case RESSTAT_OPTPOWER_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_OPTPOWER_TYPE;
			break;
		case RESSTAT_ONULOCALMGR_INTERFACECFG_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONULOCALMGR_INTERFACECFG_TYPE;
			break;
		case RESSTAT_LLDP_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_LLDP_TYPE;
			break;
		case RESSTAT_AREA_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_AREA_TYPE;
			break;
		case RESSTAT_EQUIVALENT_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_EQUIVALENT_TYPE;
			break;
		// The CM name differs from the RPC name here and in the following renamed cases. Editing a
		// name on one side requires the matching edit in both methods.
		case RESSTAT_SELFDEFINE_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_CUSTOM_TYPE;
			break;
		case RESSTAT_SWITCHPORT_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_SWITCH_PORT;
			break;
		case RESSTAT_GPONSERVICEWIDTH:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_GPONBANDWIDTH_PORT;
			break;
		case RESSTAT_VEIPDATASERVICE_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_VEIPDATASERVICE_TYPE;
			break;
		case RESSTAT_ONUACLPROFILE_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONUACLPROFILE_TYPE;
			break;
		case RESSTAT_ONULASTONOFFTIME_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_ONULASTONANDOFFTIME_TYPE;
			break;
		case RESSTAT_QINQSERVICE_TYPE:
			cmStatisticNodeType = SelectObjNodeType.RESSTAT_QINQDOMAINSERVICESTATISTICS_TYPE;
			break;
		// An unrecognised RPC value is reported as the network-element type rather than raising an
		// error. A caller therefore cannot tell an unknown reply from a real RESSTAT_NE_TYPE.
		default: cmStatisticNodeType = SelectObjNodeType.RESSTAT_NE_TYPE;
			break;	
		}
		
		
		return cmStatisticNodeType;
	}
}
