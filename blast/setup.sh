#!/usr/bin/env bash
# Installs BLAST+ when blastp is missing and builds the BLAST database blast/lipiddatabase
# from the entries' sequences. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v blastp >/dev/null || ! command -v makeblastdb >/dev/null; then
  apt-get update
  apt-get install -y ncbi-blast+
fi
if [ ! -f lipiddatabase.pin ] || [ lipiddatabase.fasta -nt lipiddatabase.pin ]; then
  makeblastdb -in lipiddatabase.fasta -dbtype prot -parse_seqids -out lipiddatabase
fi
