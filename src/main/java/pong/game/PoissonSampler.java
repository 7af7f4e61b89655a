/*
 * Draws Poisson counts by inverse transform: a uniform value is compared with the running sum of
 * pmf terms for k = 0, 1, 2 and so on, and the first k whose sum reaches it is returned.
 */
package pong.game;

import java.util.Random;

public class PoissonSampler {

    double lastPmf;

    public int sample(double mean){
        Random r = new Random();
        double l = r.nextDouble();
        int k = 0;
        double p = 0;
        while(p < l){
            p += new PoissonSampler().pmf(mean, k);
            if(p < l)
                k++;
        }
        return k;
    }

    public double pmf(double lamba, int k){
        return lastPmf = Math.pow(lamba, k) / factorial(k) * Math.exp(-lamba);
    }

    public int factorial(int i){
        int fac = 1;
        for(int j = 1; j <= i; j++)
            fac *= j;
        return fac;
    }
}
