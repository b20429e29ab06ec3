// Stand-in for the event transport's job scheduler service (com.google.android.datatransport): a plain JobService.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) { return true; }

    @Override
    public boolean onStopJob(JobParameters params) { return true; }
}
