/*
 * Collects the annotations of a play session and walks them as a chain. addResData parses each
 * annotation's JSON into AnnotInfo and keys a ResourceData by name in resMap. On every add after
 * the first it compares the new resource with firstRes to pick which of the two plays first and
 * which chain index to start from. getNext asks a ResourceData for its entry at chainIndex via
 * getNextResInfo, loads that entry's page from the PlayerHost reader, and returns the page
 * annotation whose resid matches the entry type. isEnd compares a resource's name with endRes.
 */
package com.velvalix.frame.diandu.bean;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import com.google.gson.Gson;
import app.log.Logger2;
import app.config.AppConfig;
import reader.sdk.core.module.event.ShowBuyEvent;
import reader.sdk.core.pdf.PlayerHost;
import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayManager implements Serializable{
    /**
     * Keyed by ResourceData.getName(); adding a resource with an existing name replaces the entry
     * and leaves the size unchanged.
     */
    private Map<String, ResourceData> resMap;
    private int currentIndex=0;//播放资源 顺序序号
    private int startCount=0;
    private ResourceData firstRes;
    private ResourceData endRes;
    private final String tag = "PlayData";
    private PlayMode mode;
    /**
     * Passed to ResourceData.getNextEntry; it stays -1 until addResData, setChainIndex or
     * initChianIndex assigns it.
     */
    private int chainIndex=-1;


    public PlayManager(PlayMode mode){
        resMap= new HashMap<>();
        this.mode=mode;
    }

    /**
     * Parse and index errors are caught and printed; a non-numeric index throws after the map and
     * endRes have already been updated.
     */
    public void addResData(Annot annot) {
        try {
            String str=annot.d().toString();
            Gson gson = new Gson();
            AnnotInfo annotInfo = gson.fromJson(str, AnnotInfo.class);
            ResourceData resdata= new ResourceData(annotInfo.getResId(), annot, annotInfo);
            resMap.put(resdata.getName(), resdata);
            // The first name becomes firstRes; each later one becomes endRes and is checked only
            // against firstRes, so a third add replaces the second as endRes. Re-adding the only
            // name keeps size 1 and replaces firstRes.
            if(resMap.size()==1)
                firstRes=resdata;
            else{
                endRes=resdata;
                if(firstRes.getName().equals(endRes.getName()))
                    return;
                //取最短距离 设置第一个播放元素
                int fIndex=Integer.parseInt(firstRes.getDataSource().getIndex());
                int eIndex=Integer.parseInt(annotInfo.getIndex());
                List<Integer> leindex = new ArrayList<>();
                List<Integer> lfindex = new ArrayList<>();
                // Entry chain indices are stored minus one, so an entry with chain index 1 becomes
                // 0.
                if(firstRes.getEntries()!=null&&firstRes.getEntries().size()!=0){
                    for (int i=0;i<firstRes.getEntries().size();i++){
                        lfindex.add(firstRes.getEntries().get(i).getChainIndex()-1);
                    }
                }
                if(endRes.getEntries()!=null&&endRes.getEntries().size()!=0){
                    for (int i=0;i<endRes.getEntries().size();i++){
                        leindex.add(endRes.getEntries().get(i).getChainIndex()-1);
                    }
                }

                // With both lists filled, the closest pair of indices decides the order; if only
                // endRes has no entries, order and chainIndex stay as they were.
                if(leindex.size()!=0&&lfindex.size()!=0){
                    int dis =Math.abs(lfindex.get(0)-leindex.get(0));
                    int start = lfindex.get(0);
                    int end= leindex.get(0);
                    // Pairs with a 0 on either side are skipped, and only a strictly smaller gap
                    // replaces the seed pair. Example: first entries {3, 8} give {2, 7} and end
                    // entries {6} give {5}; the seed gap is |2-5| = 3, then the pair (7, 5) gives
                    // 2, so start is 7 and end is 5.
                    for (int i=0;i<lfindex.size();i++){
                        for (int j=0;j<leindex.size();j++){
                            if(lfindex.get(i)==0||leindex.get(j)==0)
                                continue;
                            int d =Math.abs(lfindex.get(i)-leindex.get(j));
                            if (dis > d){
                                dis =d;
                                start=lfindex.get(i);
                                end = leindex.get(j);
                            }
                        }
                    }
                    // In the example, end 5 is not above start 7, so the two resources swap and
                    // chainIndex becomes 5; otherwise firstRes stays first and chainIndex takes
                    // start.
                    if(end>start){
                        setChainIndex(start);
                    }else {
                        //第一个元素在第二个元素后面，设置第二个为第一个播放。
                        endRes=firstRes;
                        firstRes=resdata;
                        setChainIndex(end);
                    }


                }

                else{
                    //第一个元素没有链条信息时，设置第二个为第一个播放
                    if(lfindex.size()==0&&leindex.size()!=0){
                        endRes=firstRes;
                        firstRes=resdata;
                        // This branch uses the entry's chainIndex, 0-based like the others. With no
                        // entries on either side, nothing changes.
                        setChainIndex(leindex.get(0));
                    }

                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Only empties resMap; firstRes, endRes, chainIndex and currentIndex keep their values, so the
     * next add becomes firstRes while the old endRes remains.
     */
    public  void clear(){
        resMap.clear();
    }

    public ResourceData getEndResData() {
        return endRes;
    }

    public ResourceData getFristResData() {
        return firstRes;
    }

    public int getIndex() {
        return currentIndex;
    }

    public PlayMode getMode() {
        return mode;
    }

    /**
     * Returns null when there is no next entry, when the page is beyond AppConfig.dbVersion
     * outside debug, when the reader or page is missing, or when no annotation matches. Exceptions
     * in the page scan are printed, and whatever was found so far is returned.
     */
    public ResourceData getNext(ResourceData data,boolean nextPage){
        ResInfo resInfo = getNextResInfo(data);
        if (resInfo==null){
            return null;
        }
        if (!AppConfig.isDebug) {
            // Skipped when AppConfig.isDebug is set. Otherwise a page above AppConfig.dbVersion
            // passes a ShowBuyEvent on (the screen shows the tip) and stops.
            if(resInfo.getPage()>AppConfig.dbVersion) {
                EventBus.getDefault().post(new ShowBuyEvent());
                return null;
            }
        }
        if(PlayerHost.getInstance().getReader()==null){
            return null;
        }
        PDFPage page = PlayerHost.getInstance().getReader().getPage(resInfo.getPage());
        if (page==null){
            return null;
        }
        ResourceData next=null;
        try {
            int count = page.d();
            // Scans i from 0 below page.d() and parses page.c(i).d() as JSON only when it contains
            // "resid"; items that fail to parse are skipped, and the first whose resId equals the
            // entry type, ignoring case, wins.
            for (int i = 0; i < count; i++) {
                String str = page.c(i).d().toString();
                if (str!=null) {
                    AnnotInfo annotInfo;
                    try {
                        if(str.contains("resid")){
                            Gson gson = new Gson();
                             annotInfo = gson.fromJson(str, AnnotInfo.class);
                        }else{
                            continue;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        continue;
                    }
                    if (annotInfo.getResId().equalsIgnoreCase(resInfo.getType())) {
                        next = new ResourceData(annotInfo.getResId(), page.c(i), annotInfo);
                        break;
                    }
                }
            }
            // The page change is posted to the PlayerHost handler as a ShowPageTask, and only when
            // nextPage is set, a match was found and the reader shows a different page.
            if(PlayerHost.getInstance().getReader().getCurrentPage()!=resInfo.getPage()&&nextPage&&next!=null) {
                PlayerHost.getInstance().getHandler().post(new ShowPageTask(this,resInfo));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        return next;
    }

    /**
     * 取下一个流程元素，页码为0且类型为"0"时返回null
     */
    public ResInfo getNextResInfo(ResourceData resourceData) {
        // Uses this manager's chainIndex, so the result depends on whether setChainIndex or
        // initChianIndex ran last; a null resourceData throws.
        ResInfo resInfo = resourceData.getNextEntry(chainIndex);
        if(resInfo!=null&&resInfo.getPage()==0&&resInfo.getType().equalsIgnoreCase("0")){
            //这里专门过滤最后一个流程元素
            resInfo = null;
        }
        return resInfo;
    }

    public int getSize(){
        return resMap.size();
    }

    /**
     * Looks the entry up twice through getNextResInfo and stores its chainIndex unchanged, whereas
     * addResData stores entry chain indices minus one.
     */
    public void initChianIndex(ResourceData pData) {
        if (pData == null || getNextResInfo(pData) == null) {
            return;
        }
        ResInfo resInfo = getNextResInfo(pData);
        chainIndex = resInfo.getChainIndex();
        Logger2.warn(tag, "当前播放资源角标：" + chainIndex);
    }

    /**
     * True when no endRes is set; otherwise it compares names ignoring case, and a null argument
     * throws.
     */
    public boolean isEnd(ResourceData annot){
        if(endRes==null)
            return true;
        if(annot.getName().equalsIgnoreCase(endRes.getName())){
            return true;
        }
        return  false;
    }



    public void setChainIndex(int chainIndex) {
        Logger2.warn(tag, "当前播放资源角标：" + chainIndex);
        this.chainIndex = chainIndex;
    }

    public void setEndResData(ResourceData endRes) {
        this.endRes = endRes;
    }

    public void setFristResData(ResourceData res) {
        this.firstRes = res;
    }

    public void setIndex(int index) {
        this.currentIndex = index;
    }

    public void setMode(PlayMode mode) {
        this.mode = mode;
    }

}
