/*
 * Parses an annotation's data string into a list of ResInfo entries when constructed, then serves
 * those entries in chain order. getNextEntry picks the entry whose chainIndex follows a given one
 * and falls back to the first entry. The name, the Annot and the source AnnotInfo are kept as
 * given.
 */
package com.velvalix.frame.diandu.bean;

import com.zaltero.sdk.pdf.annots.Annot;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.List;

public class ResourceData
{
    private final String tag="ResData";
    private String name;
    private List<ResInfo> entries;
    private Annot annot;
    private AnnotInfo dataSource;

    public ResourceData(String s, Annot annot1,AnnotInfo annotInfo)
    {
        name = s;
        annot = annot1;
        this.dataSource=annotInfo;
        entries = new ArrayList<>();
        parseEntries(annotInfo);
    }

    // data holds entries separated by ';', each as "resId,page,type,flag,chainIndex"
    private void parseEntries(AnnotInfo annotInfo)
    {
        String as[];
        String as1[];
        int j;
        // A bad number in the flag or chainIndex field leaves the loop through the outer catch,
        // dropping that entry and all after it. From "a,1,m,0,1;b,x,m,0,2;c,2,m,z,3;d,3,m,0,4", a
        // is kept, b is kept with its page unset, c aborts the loop and d is never read.
        try{
            // A null source or null data leaves entries empty rather than null.
            if(annotInfo == null || annotInfo.getData()==null) return;
            as = annotInfo.getData().split(";");
            if(as!=null){
                for(j=0;j< as.length;j++)
                {
                    as1 = as[j].split(",");
                    // Pieces with fewer than five fields are skipped, and any fields beyond the
                    // fifth are ignored.
                    if(as1!=null && as1.length>=5){
                        ResInfo info = new ResInfo();
                        info.setResId(as1[0]);
                        try{
                            info.setPage(Integer.valueOf(as1[1]).intValue());
                        }catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }
                        info.setType(as1[2]);
                        info.setFlag(Integer.valueOf(as1[3]).intValue());
                        info.setChainIndex(Integer.valueOf(as1[4]).intValue());
                        entries.add(info);
                    }
                }
            }
        }catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

    }

    public Annot getAnnot()
    {
        return annot;
    }

    public ResInfo getNextEntry(int index)
    {
        ResInfo resinfo=null;
        // An empty list gives null. Otherwise the fallback is the first entry, which is returned
        // as-is when it is the only one. With chain indexes 1, 2 and 3, index 2 yields the entry
        // with 3, and index 3 falls back to the first.
        if(entries.size()>0){
            resinfo = entries.get(0);
            int i2;
            if(entries.size()>1){
                for(i2 =0;i2<entries.size();i2++)
                {
                    ResInfo resinfo1 = entries.get(i2);
                    if(resinfo1.getChainIndex() == index+1)
                    {
                        Logger2.warn(tag, "获取下个资源index:"+index);
                        return resinfo1;
                    }
                }
            }
        }
        return resinfo;
    }

    public AnnotInfo getDataSource()
    {
        return dataSource;
    }

    public String getName()
    {
        return name;
    }

    public List<ResInfo> getEntries()
    {
        return entries;
    }
}
