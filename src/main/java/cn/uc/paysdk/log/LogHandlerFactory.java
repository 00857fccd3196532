/*
 * Builds the log handler chain for a log context and upload info. An n handler is always added
 * first. isEnabled's table lookup then decides whether an output-backed handler or a standalone r
 * handler joins it. The upload info's c() value selects the branch and the output type, while the
 * context's config supplies the output's argument. More than one handler is wrapped in
 * cn.uc.paysdk.log.b.e, and a single handler is returned as is.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.b.n;
import cn.uc.paysdk.log.b.r;
import cn.uc.paysdk.log.b.s;
import cn.uc.paysdk.log.b.t;
import cn.uc.paysdk.log.b.u_2;
import cn.uc.paysdk.log.b.w;
import cn.uc.paysdk.log.c.b;

import java.util.ArrayList;
import java.util.List;

/**
 * handler的构建工厂
 * 
 */
public class LogHandlerFactory {

	// 行: 日志类型, 列: 网络类型
	private static final int[][] TABLE = {
            {0,0,0,0,0},
            {0,0,0,0,0},
            {0,0,0,0,0},
            {0,1,0,1,1},
            {0,1,0,1,1},
            {0,0,1,1,1},
            {0,1,0,1,1},
            {0,1,0,1,1},
            {0,0,0,0,0},
        };

	/**
	 * 构建一个handler log通道，M9网站log 通道，debug log通道
	 */
	public b_2 createHandler(LogContext context, g uploadInfo) {
		e conf = context.getConfig();
		List<b_2> handlers = new ArrayList<>();
		b_2 log200Handler = new n();
		handlers.add(log200Handler);

        if(isEnabled(uploadInfo.b(),conf.d())){
            int logLevel = uploadInfo.c();
            // Values 1 and 5 write through u_2 built from conf.e(), and 2 and 4 through l built
            // from conf.g(); 3 adds only an r handler, and any other value adds nothing.
            if (logLevel == 2 || logLevel == 1 || logLevel == 4 || logLevel == 5) {
                String level = b.a(uploadInfo.c());
                w output = null;
                if (logLevel == 1 || logLevel == 5) {
                    output = new u_2(conf.e());
                } else if (logLevel == 2 || logLevel == 4) {
                    output = new cn.uc.paysdk.log.b.l(conf.g());
                }
                if (output != null) {
                    cn.uc.paysdk.log.b.f layout = new s().a(new cn.uc.paysdk.log.b.d(uploadInfo.i())).a(output);
                    cn.uc.paysdk.log.b.h asyncHandler = new cn.uc.paysdk.log.b.h();
                    asyncHandler.a(LogContext.M9_LOG_ENCODER);
                    asyncHandler.a(layout);
                    asyncHandler.a(new t(true));
                    asyncHandler.a(level);
                    r convertHandler = new r();
                    convertHandler.a(LogContext.M9_LOG_ENCODER);
                    asyncHandler.a(convertHandler);
                    handlers.add(asyncHandler);
                }
            } else if (logLevel == 3) {
                r debugHandler = new r();
                debugHandler.a(LogContext.M9_LOG_ENCODER);
                handlers.add(debugHandler);
            }
        }

		if (handlers.size() == 0) {
			return null;
		} else if (handlers.size() == 1) {
			return handlers.get(0);
		} else {
			return new cn.uc.paysdk.log.b.e(handlers);
		}
	}

    /**
     * The range checks keep the lookup inside the 9 by 5 table; for example level 5 with netType 2
     * reads TABLE[5][2], which is 1, while level 3 with netType 2 reads 0 and returns false.
     */
    static boolean isEnabled(int level,int netType){
        return level > 0 && level < 8 && netType >= 0 && netType <= 4 && TABLE[level][netType] == 1;
    }

}
