/*
 * Adapts PhyDetectProcessor results for an IReplaceShelfCallback. onRecievePhyConfigInfo acts only
 * on reports whose topic equals the id of its pull callable. An end notice, recognised by its
 * non-null error code, is shown as an alert on the Swing event thread when that code is not a
 * success. A data report is copied into PhyConfigInfoBeanII and AnmBoardInfoBeanII objects and
 * forwarded either as a result or as a failure code. The other base-class callbacks do nothing.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.common.data.boardsyn.AbstractPhyDeviceConfigCallback;
import com.welmerex.common.data.boardsyn.AnmBoardInfoBean;
import com.welmerex.common.data.boardsyn.PhyConfigInfoBean;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.AnmBoardInfoBeanII;
import com.welmerex.interfaces.bean.cm.PhyConfigInfoBeanII;
import com.welmerex.interfaces.cm.IReplaceShelfHelper;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

class PhyDetectPullCallBack extends AbstractPhyDeviceConfigCallback
{
    /**
     * Target for converted results and query failures; fixed at construction.
     */
    private IReplaceShelfHelper.IReplaceShelfCallback callback;

    public PhyDetectPullCallBack(IReplaceShelfHelper.IReplaceShelfCallback callback)
    {
        this.callback = callback;
    }

    public void onRemoveKeyMsg(long i64Key)
    {
        /* 不处理 */
    }

    public void onPullCallEnd(ErrorCode stRetCode, String strExtInfo)
    {
        /* 不处理 */
    }

    public void onTopicRemoved()
    {
        /* 不处理 */
    }

    public void onRecievePhyConfigInfo(PhyConfigInfoBean phyConfigInfoBean,
            ErrorCode endErrorCode, String msgTopicName, int netwokType)
    {
        // getPullCallable must already be set, as startDetectPhyConfig does before starting the
        // pull call; reports for any other topic are dropped.
        if (this.getPullCallable().getId().equals(msgTopicName))
        {
            if (endErrorCode != null)
            {
                // Copied into a final local so the anonymous Runnable can capture it.
                final ErrorCode endErrorCodedf = endErrorCode;
                Runnable showRunnable = new Runnable()
                {
                    public void run()
                    {
                        if (!ErrorCodeUtil.isSuccess(endErrorCodedf))
                        {
                            ErrorCodeUtil.showAlertMsg(endErrorCodedf);
                        }
                    }
                };

                // The alert is queued on the Swing event dispatch thread instead of running on the
                // calling thread.
                SwingUtilities.invokeLater(showRunnable);
            }
            else {
                // 生成PhyConfigInfoBeanII类型的bean返回给异步上报
                PhyConfigInfoBeanII phyconfigInfoBeanII = new PhyConfigInfoBeanII();
                phyconfigInfoBeanII.setNeId(phyConfigInfoBean.getNeId());

                phyconfigInfoBeanII.setErrorCode(phyConfigInfoBean.getErrorCode());

                phyconfigInfoBeanII.setNewShelfType(phyConfigInfoBean.getNewShelfType());

                phyconfigInfoBeanII.setShelfNo(phyConfigInfoBean.getShelfNo());

                phyconfigInfoBeanII.setShelfId(phyConfigInfoBean.getShelfId());

                List<AnmBoardInfoBeanII> boardsList = new ArrayList<AnmBoardInfoBeanII>();
                // Each board's five fields are copied one by one into the II bean; the processor
                // always supplies a non-null list, possibly empty.
                for (AnmBoardInfoBean anmBoardInfoBean : phyConfigInfoBean.getBoards())
                {
                    AnmBoardInfoBeanII anmBoardInfoBeanII = new AnmBoardInfoBeanII();
                    anmBoardInfoBeanII.setBoardNo(anmBoardInfoBean.getBoardNo());
                    anmBoardInfoBeanII.setBoardType(anmBoardInfoBean.getBoardType());
                    anmBoardInfoBeanII.setNmBoardType(anmBoardInfoBean.getNmBoardType());
                    anmBoardInfoBeanII.setOnLine(anmBoardInfoBean.isOnLine());
                    anmBoardInfoBeanII.setPortNum(anmBoardInfoBean.getPortNum());
                    boardsList.add(anmBoardInfoBeanII);
                }

                phyconfigInfoBeanII.setBoards(boardsList);
                // A non-zero code such as 94 or 95 still comes with parsed boards from the
                // processor, yet only the code reaches onQueryFail and the built board list is
                // discarded.
                if (phyconfigInfoBeanII.getErrorCode() != 0)
                {
                    this.callback.onQueryFail(phyconfigInfoBeanII.getErrorCode());
                }
                else {
                    this.callback.onRecievePhyConfigInfo(phyconfigInfoBeanII);
                }
            }

        }
    }
}
