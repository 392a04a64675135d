/*
 * Lookup table from a PlayMode's ordinal to a fixed case number: CONTINUE 1, NORMAL 2,
 * REPEAT_SELECT 3, REPEAT 4 and FOLLOW 5. Any other ordinal is left at 0.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.PlayMode;

class PlayModeSwitchMap
{
    static final int $SwitchMap$com$rjsz$frame$diandu$bean$PlayMode[] = new  int[PlayMode.values().length];

    static {
        // Each entry sits in its own try, so a constant missing from PlayMode at run time only
        // leaves its slot at 0 instead of failing class loading.
        try{
            $SwitchMap$com$rjsz$frame$diandu$bean$PlayMode[PlayMode.CONTINUE.ordinal()] = 1;
        }catch(NoSuchFieldError nosuchfielderror){ }
        try{
            $SwitchMap$com$rjsz$frame$diandu$bean$PlayMode[PlayMode.NORMAL.ordinal()] = 2;
        }catch(NoSuchFieldError nosuchfielderror1){ }
        try{
            $SwitchMap$com$rjsz$frame$diandu$bean$PlayMode[PlayMode.REPEAT_SELECT.ordinal()] = 3;
        }catch(NoSuchFieldError nosuchfielderror2){ }
        try{
            $SwitchMap$com$rjsz$frame$diandu$bean$PlayMode[PlayMode.REPEAT.ordinal()] = 4;
        }catch(NoSuchFieldError nosuchfielderror3){ }
        try{
            $SwitchMap$com$rjsz$frame$diandu$bean$PlayMode[PlayMode.FOLLOW.ordinal()] = 5;
        }catch(NoSuchFieldError nosuchfielderror4){ }
    }
}
